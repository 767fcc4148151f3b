/*
 * Callback contract: one method receives a faceshareBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.faceshareBean;

//面对面分享
public interface IFacetoFaceView {

    void onFaceShareStart(@NonNull faceshareBean call);

    void onAccessTokenError(Throwable e);
}
