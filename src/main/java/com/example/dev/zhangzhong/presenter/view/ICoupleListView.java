/*
 * Callback contract: one method receives a couplelistBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.couplelistBean;

//优惠券列表
public interface ICoupleListView {

    void onCoupleListStart(@NonNull couplelistBean call);

    void onAccessTokenError(Throwable e);
}
