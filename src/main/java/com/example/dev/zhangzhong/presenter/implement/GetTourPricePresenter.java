/*
 * Fetches the price of a tour for one order id and keeps a progress dialog up until the reply
 * comes back. Unlike most requests, this one sends no uid or sid. The result bean or the failure
 * goes to the IGetTourPriceView, provided ActivityUtils.isAlive accepts the activity when the
 * callback runs.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.gettourpriceBean;
import com.example.dev.zhangzhong.presenter.contract.IGetTourPricePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetTourPriceView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTourPricePresenter implements IGetTourPricePresenter {
    private final Activity activity;
    private final IGetTourPriceView mIGetTourPriceView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the pending call, and becomes null after either callback.
     */
    private Call<gettourpriceBean> mCall = null;

    public GetTourPricePresenter(Activity activity, IGetTourPriceView view) {
        this.activity = activity;
        this.mIGetTourPriceView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void gettourpriceAsyncTask(String order_id) {
        // order_id is the only request argument and is passed through without checks.
        mCall = ApiClient.service.gettourprice(order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<gettourpriceBean>() {
            @Override
            public void onResponse(Call<gettourpriceBean> call, Response<gettourpriceBean> response) {
                // Retrofit runs this on the main thread, so it is safe to close the dialog and
                // update the view here directly.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetTourPriceView.onGetTourPriceStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<gettourpriceBean> call, Throwable t) {
                // Network or parse errors reach the view through onAccessTokenError once the
                // dialog is closed.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetTourPriceView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
