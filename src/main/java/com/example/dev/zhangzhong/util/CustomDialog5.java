/*
 * Holds only a Builder that reuses CustomDialog2's confirm layout with address-prompt texts on the
 * message and positive button.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.example.dev.zhangzhong.R;

/**
 * 确认框：家或公司的地址还没设置，去设置吗？去设置 / 取消
 */
public class CustomDialog5 {

    public static class Builder extends CustomDialog2.Builder {
        public Builder(Context context) {
            super(context, R.string.set_address_ask, R.string.go_set);
        }
    }
}
