/*
 * Callbacks for sending a registration code: one receives a non-null registerCodeBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.registerCodeBean;

//发送验证码
public interface IRegisterCodeView {

    void onRegistercodeStart(@NonNull registerCodeBean call);

    void onAccessTokenError(Throwable e);
}
