/*
 * Extends the confirm builder with a second layout, a custom cancel-button text and a dialog that
 * cannot be cancelled. Subclasses pass other strings through the protected constructor.
 */
package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;

/**
 * 支付成功的提示框：车费尾款已支付，去评价 / 返回首页（CustomDialog16 换了文字），只能点按钮关闭
 */
public class CustomDialog11 {

    public static class Builder extends CustomDialog2.Builder {
        /**
         * A string resource id, applied in create after the base builder has filled in the rest.
         */
        private final int negativeText;

        public Builder(Context context) {
            this(context, R.string.fare_paid, R.string.go_evaluate, R.string.back_home);
        }

        /**
         * Open to subclasses so that, for example, CustomDialog16 can swap all three texts while
         * keeping this layout.
         */
        protected Builder(Context context, int message, int positiveText, int negativeText) {
            super(context, message, positiveText);
            // Set after super(), but create reads layout, so dialog_paid is inflated. It must
            // contain the three ids the base class looks up.
            layout = R.layout.dialog_paid;
            this.negativeText = negativeText;
        }

        @Override
        public Dialog create() {
            // The base create inflates the layout and wires both click listeners. Only the cancel
            // text and cancelability are added afterwards.
            Dialog dialog = super.create();
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.dialog_negative)).setText(negativeText);
            return dialog;
        }
    }
}
