/*
 * Callback contract with two methods: one receives a getsystemmessageBean declared @NonNull, and
 * the other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getsystemmessageBean;

//系统消息列表
public interface IGetSystemMessageView {

    void onGetSystemMessageStart(@NonNull getsystemmessageBean call);

    void onAccessTokenError(Throwable e);
}
