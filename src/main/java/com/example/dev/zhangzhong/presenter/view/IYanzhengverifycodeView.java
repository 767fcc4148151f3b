/*
 * Callbacks a screen implements for checking a verification code: one receives a non-null
 * yanzhengverifycodeBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.yanzhengverifycodeBean;

//校验验证码
public interface IYanzhengverifycodeView {

    void onYanzhengverifycodeStart(@NonNull yanzhengverifycodeBean call);

    void onAccessTokenError(Throwable e);
}
