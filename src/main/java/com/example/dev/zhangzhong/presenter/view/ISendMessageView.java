/*
 * Callbacks for sending a code by user: one receives a non-null sendMessageBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.sendMessageBean;

//按用户发送验证码
public interface ISendMessageView {

    void onsendMessageStart(@NonNull sendMessageBean call);

    void onAccessTokenError(Throwable e);
}
