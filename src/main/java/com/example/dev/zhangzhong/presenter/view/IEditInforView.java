/*
 * Callback contract: one method receives an editinforBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.editinforBean;

//修改个人资料
public interface IEditInforView {

    void onEditInforStart(@NonNull editinforBean call);

    void onAccessTokenError(Throwable e);
}
