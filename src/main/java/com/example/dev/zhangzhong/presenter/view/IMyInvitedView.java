/*
 * Callback contract: one method receives a myinvitedBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.myinvitedBean;

//我邀请的好友
public interface IMyInvitedView {

    void onMyInvitedStart(@NonNull myinvitedBean call);

    void onAccessTokenError(Throwable e);
}
