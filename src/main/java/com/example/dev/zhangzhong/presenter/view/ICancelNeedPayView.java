/*
 * Callback contract: one method receives a cancelneedpayBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.cancelneedpayBean;

//有偿取消订单
public interface ICancelNeedPayView {

    void onCancelNeedPayStart(@NonNull cancelneedpayBean call);

    void onAccessTokenError(Throwable e);
}
