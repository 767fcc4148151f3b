/*
 * Callbacks for paying the fare: one receives a non-null strokepayBean, the other a Throwable on
 * failure.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.strokepayBean;

//支付车费
public interface IStrokePayView {

    void onStrokePayStart(@NonNull strokepayBean call);

    void onAccessTokenError(Throwable e);
}
