/*
 * Callbacks a screen implements for the withdrawal detail list: one receives a non-null
 * withdrawdetailBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.withdrawdetailBean;

//提现明细
public interface IWithDrawDetailView {

    void onWithDrawDetailStart(@NonNull withdrawdetailBean call);

    void onAccessTokenError(Throwable e);
}
