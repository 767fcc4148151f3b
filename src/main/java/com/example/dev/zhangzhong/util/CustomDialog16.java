/*
 * Reuses CustomDialog11's non-cancellable two-button layout, supplying only different message and
 * button strings.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.example.dev.zhangzhong.R;

/**
 * 定金支付成功的提示框：等待司机 / 查看我的订单
 */
public class CustomDialog16 {

    public static class Builder extends CustomDialog11.Builder {
        public Builder(Context context) {
            super(context, R.string.deposit_paid, R.string.wait_driver, R.string.my_orders);
        }
    }
}
