/*
 * Callbacks for replying to a ride request: one receives a non-null replyBean, the other a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.replyBean;

//回复乘车请求
public interface IReplyView {

    void onReplyStart(@NonNull replyBean call);

    void onAccessTokenError(Throwable e);
}
