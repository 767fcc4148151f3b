/*
 * Retrieves the evaluation stored for an order and passes it to an IGetEvaluteView.
 * getevaluteAsyncTask builds the call from ApiClient.service with uid, sid and order_id, shows the
 * progress dialog and enqueues it. On completion the dialog is hidden and the view gets the body
 * or the Throwable, provided ActivityUtils.isAlive still holds for the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getevaluteBean;
import com.example.dev.zhangzhong.presenter.contract.IGetEvalutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetEvaluteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetEvalutePresenter implements IGetEvalutePresenter {

    private final IGetEvaluteView mIGetEvaluteView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the running request; either callback sets it to null once it ends.
     */
    private Call<getevaluteBean> mCall = null;

    public GetEvalutePresenter(Activity activity, IGetEvaluteView mIGetEvaluteView) {
        this.activity = activity;
        this.mIGetEvaluteView = mIGetEvaluteView;
        progressDialog = new CustomProgressDialog(activity);
    }


    @Override
    public void getevaluteAsyncTask(String uid, String sid, String order_id) {
        // Here uid and sid come first and order_id last, unlike the submit call in
        // EvalutePresenter.
        mCall = ApiClient.service.getevalute(uid,sid,order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getevaluteBean>() {
            @Override
            public void onResponse(Call<getevaluteBean> call, Response<getevaluteBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Non-2xx responses also reach this line, with body() null.
                    mIGetEvaluteView.onGetevaluteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getevaluteBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetEvaluteView.onAccessTokenError(t);
                }
                // Cleared on failure even when the view was not notified.
                mCall = null;
            }
        });
    }
}
