/*
 * Callbacks a screen implements for an invoice request: one receives a non-null submitinvoiceBean,
 * the other a Throwable.
 */
package com.example.dev.zhangzhong.presenter.view;

import android.support.annotation.NonNull;

import com.example.dev.zhangzhong.model.api.bean.submitinvoiceBean;

//提交发票申请
public interface ISubmitInvoiceView {

    void onSubmitInvoiceStart(@NonNull submitinvoiceBean call);

    void onAccessTokenError(Throwable e);
}
