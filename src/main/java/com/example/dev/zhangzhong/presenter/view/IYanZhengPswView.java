/*
 * Callbacks for checking the old password: one receives a non-null yanzhengpswBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.yanzhengpswBean;

//验证原密码
public interface IYanZhengPswView {

    void onYanzhengPswStart(@NonNull yanzhengpswBean call);

    void onAccessTokenError(Throwable e);
}
