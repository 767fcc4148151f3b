/*
 * Callback contract: one method receives a confirmgoBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.confirmgoBean;

//确认上车
public interface IConfirmGoView {

    void onConfirmGoStart(@NonNull confirmgoBean call);

    void onAccessTokenError(Throwable e);
}
