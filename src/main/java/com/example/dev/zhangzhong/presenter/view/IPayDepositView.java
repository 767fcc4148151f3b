/*
 * Callbacks a view implements to receive the deposit payment answer, or an access-token error.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.paydepositBean;

//支付预约定金
public interface IPayDepositView {

    void onPaydepositStart(@NonNull paydepositBean call);

    void onAccessTokenError(Throwable e);
}
