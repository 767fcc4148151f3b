/*
 * Callbacks for signing out: one receives a non-null signOutBean, the other a Throwable on
 * failure.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.signOutBean;

//退出登录
public interface ISignOutView {

    void onSignOutStart(@NonNull signOutBean call);

    void onAccessTokenError(Throwable e);
}
