/*
 * Callback contract: one method receives a giveuporderBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.giveuporderBean;

//取消订单
public interface IGiveUpOrderView {

    void onGiveUpOrderStart(@NonNull giveuporderBean call);

    void onAccessTokenError(Throwable e);
}
