/*
 * Callbacks a screen implements for withdrawing to a bank card: one receives a non-null
 * withdrawtocardBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.withdrawtocardBean;

//提现到银行卡
public interface IWithDrawToCardView {

    void onWithDrawToCardStart(@NonNull withdrawtocardBean call);

    void onAccessTokenError(Throwable e);
}
