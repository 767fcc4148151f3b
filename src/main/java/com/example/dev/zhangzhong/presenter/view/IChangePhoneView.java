/*
 * Callback contract: one method receives a changephoneBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.changephoneBean;

//更换手机号
public interface IChangePhoneView {

    void onChangePhoneStart(@NonNull changephoneBean call);

    void onAccessTokenError(Throwable e);
}
