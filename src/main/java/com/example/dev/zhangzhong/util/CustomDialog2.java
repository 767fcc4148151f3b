/*
 * Holds a builder for the shared confirm dialog, which the other CustomDialog classes subclass. A
 * subclass passes its message and positive-text resource ids and may swap the layout before
 * create. create inflates the layout, fills in the texts and forwards button clicks to the
 * listeners with the dialog and a button constant. It does not show the dialog; the caller does.
 */
package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;

/**
 * 确认框：删除常用路线吗？确定 / 取消（其他 CustomDialog 的 Builder 换了文字或布局）
 */
public class CustomDialog2 extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private CustomDialog2(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * message and positiveText are string resource ids, not literal text.
         */
        private int message;
        private int positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /** 布局里要有 dialog_message、dialog_positive、dialog_negative */
        protected int layout = R.layout.dialog_confirm;

        /**
         * Without arguments, this builder gives the delete-route prompt.
         */
        public Builder(Context context) {
            this(context, R.string.delete_route_ask, R.string.sure);
        }

        /**
         * Subclass entry point. A subclass may reassign layout before create runs.
         */
        protected Builder(Context context, int message, int positiveText) {
            this.context = context;
            this.message = message;
            this.positiveText = positiveText;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog. Calling it twice gives two independent dialogs.
         */
        public Dialog create() {
            final CustomDialog2 dialog = new CustomDialog2(context);
            // The feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // The cancel button keeps whatever text the layout gives it; only the positive text is
            // set here.
            TextView positive = (TextView) dialog.findViewById(R.id.dialog_positive);
            positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking does not dismiss. The listener receives the dialog and must dismiss
                    // it itself. setPositiveButton must have run before any click.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.findViewById(R.id.dialog_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule for cancel: setNegativeButton must have been called, and the
                    // listener closes the dialog.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return dialog;
        }
    }
}
