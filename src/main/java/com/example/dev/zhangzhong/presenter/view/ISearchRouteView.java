/*
 * Callbacks for searching trips: one receives a non-null searchrouteBean, the other a Throwable on
 * failure.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.searchrouteBean;

//搜索行程
public interface ISearchRouteView {

    void onSearchRouteStart(@NonNull searchrouteBean call);

    void onAccessTokenError(Throwable e);
}
