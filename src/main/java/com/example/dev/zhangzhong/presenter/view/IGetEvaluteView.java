/*
 * Callback contract: one method receives a getevaluteBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getevaluteBean;

//查看评价
public interface IGetEvaluteView {

    void onGetevaluteStart(@NonNull getevaluteBean call);

    void onAccessTokenError(Throwable e);
}
