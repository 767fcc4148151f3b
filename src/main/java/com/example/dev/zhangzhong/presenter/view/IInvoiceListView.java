/*
 * Callback contract: one method receives an invoicelistBean declared @NonNull, and the other
 * receives a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.invoicelistBean;

//可开发票订单列表
public interface IInvoiceListView {

    void onInvoiceListStart(@NonNull invoicelistBean call);

    void onAccessTokenError(Throwable e);
}
