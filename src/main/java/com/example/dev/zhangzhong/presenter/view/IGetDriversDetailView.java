/*
 * Callback contract with two methods: one receives a getdriversdetailBean declared @NonNull, and
 * the other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;

//获取司机详情
public interface IGetDriversDetailView {

    void onGetdriversdetailStart(@NonNull getdriversdetailBean call);

    void onAccessTokenError(Throwable e);
}
