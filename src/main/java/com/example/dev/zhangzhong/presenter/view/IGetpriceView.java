/*
 * Callback contract: one method receives a getpriceBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getpriceBean;

//计算价格
public interface IGetpriceView {

    void onGetpriceStart(@NonNull getpriceBean call);

    void onAccessTokenError(Throwable e);
}
