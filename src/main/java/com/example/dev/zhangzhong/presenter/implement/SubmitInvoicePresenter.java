/*
 * Sends an invoice request for an order to the server, carrying title, content and amount, plus
 * the recipient's name, phone, area, email and address, alongside the uid and sid.
 * submitinvoiceAsyncTask shows the progress dialog built in the constructor and enqueues the
 * Retrofit call. The callback that fires closes the dialog and forwards the submitinvoiceBean or
 * the error to an ISubmitInvoiceView.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.submitinvoiceBean;
import com.example.dev.zhangzhong.presenter.contract.ISubmitInvoicePresenter;
import com.example.dev.zhangzhong.presenter.view.ISubmitInvoiceView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitInvoicePresenter implements ISubmitInvoicePresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final ISubmitInvoiceView mISubmitInvoiceView;
    private Call<submitinvoiceBean> mCall = null;

    public SubmitInvoicePresenter(Activity activity, ISubmitInvoiceView ISubmitInvoiceView) {
        this.activity = activity;
        mISubmitInvoiceView = ISubmitInvoiceView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void submitinvoiceAsyncTask(String uid, String sid, String order_id,String title,String content,String amount,String addressee,String phone,String area,String email,String address) {
        // The eleven strings are passed by position, so their order here must match the service
        // method's parameter order exactly; swapping two would hand each value to the wrong
        // parameter.
        mCall = ApiClient.service.submitinvoice(uid,sid,order_id,title,content,amount,addressee,phone,area,email,address);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<submitinvoiceBean>() {
            @Override
            public void onResponse(Call<submitinvoiceBean> call, Response<submitinvoiceBean> response) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISubmitInvoiceView.onSubmitInvoiceStart(response.body());
                }
                // Cleared whether or not the activity was alive, so a finished request is not kept
                // referenced.
                mCall = null;
            }

            @Override
            public void onFailure(Call<submitinvoiceBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISubmitInvoiceView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });

    }

}
