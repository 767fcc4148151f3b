/*
 * Submits payment for an order, with a payment code and a coupon id, for a uid and sid session,
 * then gives the parsed strokepayBean to an IStrokePayView. Each strokepayAsyncTask call shows the
 * shared progress dialog and enqueues the Retrofit call, and relies on its callback to close the
 * dialog.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.strokepayBean;
import com.example.dev.zhangzhong.presenter.contract.IStrokePayPresenter;
import com.example.dev.zhangzhong.presenter.view.IStrokePayView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StrokePayPresenter implements IStrokePayPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final IStrokePayView mIStrokePayView;
    /**
     * Holds the most recently started call; either callback sets it to null.
     */
    private Call<strokepayBean> mCall = null;

    public StrokePayPresenter(Activity activity, IStrokePayView IStrokePayView) {
        this.activity = activity;
        mIStrokePayView = IStrokePayView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void strokepayAsyncTask(String uid, String sid, String order_id, String pay_code ,String coupon_id) {
        mCall = ApiClient.service.getstrokepay(uid,sid,order_id,pay_code,coupon_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<strokepayBean>() {
            @Override
            public void onResponse(Call<strokepayBean> call, Response<strokepayBean> response) {
                // If the activity is no longer alive, the reply is ignored and the dialog is left
                // as it is.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIStrokePayView.onStrokePayStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<strokepayBean> call, Throwable throwable) {
                // On failure the view gets the throwable, not a body, through onAccessTokenError,
                // and only when the activity is still alive.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIStrokePayView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }

}
