/*
 * Callbacks for registering: one receives a non-null registerBean, the other a Throwable from a
 * failed call.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.registerBean;

//注册
public interface IRegisterView {

    void onRegisterStart(@NonNull registerBean call);

    void onAccessTokenError(Throwable e);
}
