/*
 * Callback contract: one method receives a getusedrouteBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getusedrouteBean;

//常用路线列表
public interface IGetusedrouteView {

    void onGetusedrouteStart(@NonNull getusedrouteBean call);

    void onAccessTokenError(Throwable e);
}
