/*
 * Callback contract: one method receives a deleterouteBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.deleterouteBean;

//删除常用路线
public interface IDeleteRouteView {

    void onDeleterouteStart(@NonNull deleterouteBean call);

    void onAccessTokenError(Throwable e);
}
