/*
 * Callback contract: one method receives a changepswBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.changepswBean;

//修改密码
public interface IChangePswView {

    void onChangePswStart(@NonNull changepswBean call);

    void onAccessTokenError(Throwable e);
}
