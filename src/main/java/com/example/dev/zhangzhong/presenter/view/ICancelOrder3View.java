/*
 * Callback contract: one method receives a cancelorder3Bean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.cancelorder3Bean;

//行程中取消订单
public interface ICancelOrder3View {

    void onCancelOrder3Start(@NonNull cancelorder3Bean call);

    void onAccessTokenError(Throwable e);
}
