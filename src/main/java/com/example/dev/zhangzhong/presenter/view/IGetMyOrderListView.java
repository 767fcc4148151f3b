/*
 * Callback contract with two methods: one receives a getmyorderlistBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getmyorderlistBean;

//我的订单列表
public interface IGetMyOrderListView {

    void onGetMyOrderListStart(@NonNull getmyorderlistBean call);

    void onAccessTokenError(Throwable e);
}
