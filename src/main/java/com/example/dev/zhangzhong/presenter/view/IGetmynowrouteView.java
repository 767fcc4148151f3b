/*
 * Callback contract: one method receives the same getmyroutelistBean type that IGetMyRouteListView
 * uses, and the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;

//我当前的行程
public interface IGetmynowrouteView {

    void onGetmynowrouteStart(@NonNull getmyroutelistBean call);

    void onAccessTokenError(Throwable e);
}
