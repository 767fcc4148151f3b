/*
 * Holds only a Builder that reuses CustomDialog2's confirm dialog with the pay-fare question and a
 * go-pay button.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.example.dev.zhangzhong.R;

/**
 * 推送"确认到达"：司机已确认到达目的地，现在支付车费吗？去支付 / 取消
 */
public class CustomDialog8 {

    public static class Builder extends CustomDialog2.Builder {
        public Builder(Context context) {
            super(context, R.string.pay_fare_ask, R.string.go_pay);
        }
    }
}
