/*
 * Callback contract: one method receives a gettourpriceBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.gettourpriceBean;

//获取行程总价
public interface IGetTourPriceView {

    void onGetTourPriceStart(@NonNull gettourpriceBean call);

    void onAccessTokenError(Throwable e);
}
