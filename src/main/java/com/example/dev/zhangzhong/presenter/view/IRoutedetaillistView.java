/*
 * Callbacks a screen implements for the route detail list: one receives a non-null
 * routedetaillistBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.routedetaillistBean;

//路线详情列表
public interface IRoutedetaillistView {

    void onRoutedetaillistStart(@NonNull routedetaillistBean call);

    void onAccessTokenError(Throwable e);
}
