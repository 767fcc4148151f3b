/*
 * Loads the invoice list for a user and service_type and passes it to an IInvoiceListView. The
 * call is built from ApiClient.service, a progress dialog is shown, and the request is enqueued.
 * The onResponse or onFailure callback then hides the dialog and forwards the body or the
 * Throwable, and skips both steps when ActivityUtils.isAlive rejects the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.invoicelistBean;
import com.example.dev.zhangzhong.presenter.contract.IInvoiceListPresenter;
import com.example.dev.zhangzhong.presenter.view.IInvoiceListView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceListPresenter implements IInvoiceListPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<invoicelistBean> mCall = null;
    private final IInvoiceListView mIInvoiceListView;

    public InvoiceListPresenter(Activity activity,IInvoiceListView iInvoiceListView){
        this.activity = activity;
        this.mIInvoiceListView = iInvoiceListView;
        // One dialog is created per presenter and reused by every request it starts.
        progressDialog = new CustomProgressDialog(activity);

    }

    @Override
    public void invoicelistAsyncTask(String uid, String sid, String service_type) {
        mCall = ApiClient.service.getinvoicelist(uid,sid,service_type);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<invoicelistBean>() {
            @Override
            public void onResponse(Call<invoicelistBean> call, Response<invoicelistBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    // Retrofit on Android runs this callback on the main thread, so updating the
                    // dialog and the view here needs no thread switch.
                    mIInvoiceListView.onInvoiceListStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<invoicelistBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIInvoiceListView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
