/*
 * Callback contract with two methods: one receives a getbasicmoneyBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getbasicmoneyBean;

//推荐奖励基本信息
public interface IGetBasicMoneyView {

    void onGetBasicMoneyStart(@NonNull getbasicmoneyBean call);

    void onAccessTokenError(Throwable e);
}
