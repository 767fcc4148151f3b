/*
 * Callbacks for resetting a password: one receives a non-null resetPasswordBean, the other a
 * Throwable on failure.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.resetPasswordBean;

//忘记密码
public interface IResetPasswordView {

    void onResetPasswordStart(@NonNull resetPasswordBean call);

    void onAccessTokenError(Throwable e);
}
