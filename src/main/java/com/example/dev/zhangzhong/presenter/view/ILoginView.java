/*
 * Callback contract: one method receives a loginBean declared @NonNull, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.loginBean;

//登录（也用于修改头像）
public interface ILoginView {

    void onLoginStart(@NonNull loginBean call);

    void onAccessTokenError(Throwable e);
}
