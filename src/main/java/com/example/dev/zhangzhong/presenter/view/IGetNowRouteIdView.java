/*
 * Callback contract with two methods: one receives a getnowrouteidBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getnowrouteidBean;

//当前行程id
public interface IGetNowRouteIdView {

    void onGetNowRouteIDStart(@NonNull getnowrouteidBean call);

    void onAccessTokenError(Throwable e);
}
