/*
 * Callback contract: one method receives a noanswerBean declared @NonNull, and the other receives
 * a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.noanswerBean;

//放弃等待
public interface INoanswerView {

    void onNoanswerStart(@NonNull noanswerBean call);

    void onAccessTokenError(Throwable e);
}
