/*
 * Callback contract: one method receives a depositBean declared @NonNull, and the other receives a
 * Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.depositBean;

//计算预约定金
public interface IGetdepositView {

    void onGetdepositStart(@NonNull depositBean call);

    void onAccessTokenError(Throwable e);
}
