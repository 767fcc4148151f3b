/*
 * Callbacks a screen implements for querying the balance: one receives a non-null
 * queryrestmoneyBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.queryrestmoneyBean;

//查询余额
public interface IQueryRestMoneyView {

    void onQueryRestMoneyStart(@NonNull queryrestmoneyBean call);

    void onAccessTokenError(Throwable e);
}
