/*
 * Callbacks a screen implements for setting a frequent address: one receives a non-null
 * setusedaddressBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.setusedaddressBean;

//设置常用地址
public interface ISetUsedAddressView {

    void onSetUsedAddressStart(@NonNull setusedaddressBean call);

    void onAccessTokenError(Throwable e);
}
