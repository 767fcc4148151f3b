/*
 * Callbacks for requesting a ride: one receives a non-null requestRideBean, the other a Throwable
 * on failure.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.requestRideBean;

//请求搭乘
public interface IRequestRideView {

    void onRequestRideStart(@NonNull requestRideBean call);

    void onAccessTokenError(Throwable e);
}
