/*
 * Callback contract with two methods: one receives a getmyingorderBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getmyingorderBean;

//进行中的订单
public interface IGetMyIngOrderView {

    void onGetMyIngOrderStart(@NonNull getmyingorderBean call);

    void onAccessTokenError(Throwable e);
}
