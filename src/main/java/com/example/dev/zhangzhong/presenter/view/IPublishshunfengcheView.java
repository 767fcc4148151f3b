/*
 * Callbacks a screen implements for publishing a trip: one receives a non-null
 * publishShunfengcheBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.publishShunfengcheBean;

//发布顺风车行程
public interface IPublishshunfengcheView {

    void onPublishcshunfengcheStart(@NonNull publishShunfengcheBean call);

    void onAccessTokenError(Throwable e);
}
