/*
 * Holds only a Builder that reuses CustomDialog2's confirm layout and listeners, with its own
 * message and positive-button text.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.example.dev.zhangzhong.R;

/**
 * 推送"已到达起点"：司机已到达上车点，请确认上车。确认上车 / 取消
 */
public class CustomDialog10 {

    public static class Builder extends CustomDialog2.Builder {
        public Builder(Context context) {
            super(context, R.string.driver_at_start, R.string.confirm_go);
        }
    }
}
