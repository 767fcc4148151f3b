package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;

/**
 * 支付成功的提示框：车费尾款已支付，去评价 / 返回首页（CustomDialog16 换了文字）
 */
public class CustomDialog11 extends Dialog {

    private CustomDialog11(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final int message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this(context, R.string.fare_paid, R.string.go_evaluate, R.string.back_home);
        }

        protected Builder(Context context, int message, int positiveText, int negativeText) {
            this.context = context;
            this.message = message;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public Dialog create() {
            final CustomDialog11 dialog = new CustomDialog11(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_paid);
            // 只能点按钮关闭
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            button(dialog, R.id.dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, R.id.dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void button(final Dialog dialog, int id, int text, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
