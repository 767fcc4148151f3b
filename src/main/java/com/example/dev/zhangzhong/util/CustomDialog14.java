/*
 * Shows a notice with one button: it builds the standard confirm dialog, then hides its cancel
 * button.
 */
package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.dev.zhangzhong.R;

/**
 * 推送"已确认上车"的通知：只有确定
 */
public class CustomDialog14 {

    public static class Builder extends CustomDialog2.Builder {
        public Builder(Context context) {
            super(context, R.string.on_board, R.string.sure);
        }

        @Override
        public Dialog create() {
            Dialog dialog = super.create();
            // GONE removes the cancel button from both view and layout, leaving the positive
            // button as the only control.
            dialog.findViewById(R.id.dialog_negative).setVisibility(View.GONE);
            return dialog;
        }
    }
}
