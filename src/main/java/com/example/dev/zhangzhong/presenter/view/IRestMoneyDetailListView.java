/*
 * Callbacks a screen implements for the balance detail list: one receives a non-null
 * restmoneydetaillistBean, the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.restmoneydetaillistBean;

//余额明细
public interface IRestMoneyDetailListView {

    void onRestMoneyDetailListStart(@NonNull restmoneydetaillistBean call);

    void onAccessTokenError(Throwable e);
}
