/*
 * Callback contract: one method receives a complaintsBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.complaintsBean;

//投诉司机
public interface IComplaintsView {

    void onComplaintsStart(@NonNull complaintsBean call);

    void onAccessTokenError(Throwable e);
}
