/*
 * Callbacks for marking a message read: one receives a non-null readmessageBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.readmessageBean;

//标记消息已读
public interface IReadMessageView {

    void onReadMessageStart(@NonNull readmessageBean call);

    void onAccessTokenError(Throwable e);
}
