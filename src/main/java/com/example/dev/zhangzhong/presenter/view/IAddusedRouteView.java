/*
 * Callback contract: one method receives an addusedrouteBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.addusedrouteBean;

//添加常用路线
public interface IAddusedRouteView {

    void onAddusedrouteStart(@NonNull addusedrouteBean call);

    void onAccessTokenError(Throwable e);
}
