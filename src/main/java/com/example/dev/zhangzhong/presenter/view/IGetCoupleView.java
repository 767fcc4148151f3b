/*
 * Callback contract: one method receives a getcoupleBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getcoupleBean;

//旅客查询优惠券
public interface IGetCoupleView {

    void onGetCoupleStart(@NonNull getcoupleBean call);

    void onAccessTokenError(Throwable e);
}
