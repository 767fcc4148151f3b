/*
 * Callback contract with two methods: one receives a getusedaddressBean declared @NonNull, and the
 * other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getusedaddressBean;

//获取常用地址
public interface IGetUsedAddressView {

    void onGetUserAddressStart(@NonNull getusedaddressBean call);

    void onAccessTokenError(Throwable e);
}
