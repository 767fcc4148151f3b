/*
 * Callback contract with two methods: one receives a getmyroutelistBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;

//我的路线列表
public interface IGetMyRouteListView {

    void onGetMyRouteListStart(@NonNull getmyroutelistBean call);

    void onAccessTokenError(Throwable e);
}
