/*
 * Implementers override onGetDriversDetailAndOrdertStart, spelled as shown, which receives the
 * getdriversdetailandorderBean, and onAccessTokenError, which receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.getdriversdetailandorderBean;

//按订单号获取司机和订单信息
public interface IGetDriversDetailAndOrderView {

    void onGetDriversDetailAndOrdertStart(@NonNull getdriversdetailandorderBean call);

    void onAccessTokenError(Throwable e);
}
