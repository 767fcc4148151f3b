/*
 * Holds only a Builder that reuses CustomDialog2's confirm dialog with the choose-driver question
 * and a confirm button.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.example.dev.zhangzhong.R;

/**
 * 确认框：确定选择该车主吗？确定（去看车主详情）/ 取消
 */
public class CustomDialog9 {

    public static class Builder extends CustomDialog2.Builder {
        public Builder(Context context) {
            super(context, R.string.choose_driver, R.string.sure);
        }
    }
}
