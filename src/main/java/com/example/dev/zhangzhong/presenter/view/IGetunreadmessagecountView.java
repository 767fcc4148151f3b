/*
 * Callback contract with two methods: one receives a getunreadmessagecountBean declared @NonNull,
 * and the other receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getunreadmessagecountBean;

//未读消息数
public interface IGetunreadmessagecountView {

    void onGetUnreadMessageCountStart(@NonNull getunreadmessagecountBean call);

    void onAccessTokenError(Throwable e);
}
