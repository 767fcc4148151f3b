/*
 * Callback contract: one method receives an evaluteBean declared @NonNull, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.evaluteBean;

//评价司机
public interface IEvaluteView {

    void onEvaluteStart(@NonNull evaluteBean call);

    void onAccessTokenError(Throwable e);
}
