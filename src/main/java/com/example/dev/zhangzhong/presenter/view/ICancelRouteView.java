/*
 * Callback contract: one method receives a cancelrouteBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.cancelrouteBean;

//取消我的行程
public interface ICancelRouteView {

    void onCancelRouteStart(@NonNull cancelrouteBean call);

    void onAccessTokenError(Throwable e);
}
