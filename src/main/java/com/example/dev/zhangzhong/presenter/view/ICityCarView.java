/*
 * Callback contract: one method receives a citycarBean declared @NonNull, and the other receives a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.citycarBean;

//发布城际车行程
public interface ICityCarView {

    void onCityCarStart(@NonNull citycarBean call);

    void onAccessTokenError(Throwable e);
}
