/*
 * Fetches a basic money amount for a user and passes it to an IGetBasicMoneyView.
 * getbasicMoneyAsyncTask builds the call from ApiClient.service with uid and sid, shows the
 * progress dialog and enqueues the request. When it completes, the dialog is stopped and the view
 * gets the body or the Throwable, but only if ActivityUtils.isAlive still reports the activity
 * alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getbasicmoneyBean;
import com.example.dev.zhangzhong.presenter.contract.IGetBasicMoneyPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetBasicMoneyView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBasicMoneyPresenter implements IGetBasicMoneyPresenter {

    private final IGetBasicMoneyView mIGetBasicMoneyView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the running request; each callback nulls it when the request is done.
     */
    private Call<getbasicmoneyBean> mCall = null;

    /**
     * The view parameter shares its name with its interface type; inside the constructor the name
     * refers to the parameter.
     */
    public GetBasicMoneyPresenter(Activity activity, IGetBasicMoneyView IGetBasicMoneyView) {
        this.activity = activity;
        this.mIGetBasicMoneyView = IGetBasicMoneyView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getbasicMoneyAsyncTask(String uid, String sid) {
        mCall = ApiClient.service.getbasicmoney(uid,sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getbasicmoneyBean>() {
            @Override
            public void onResponse(Call<getbasicmoneyBean> call, Response<getbasicmoneyBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Non-2xx responses come here too and give a null body().
                    mIGetBasicMoneyView.onGetBasicMoneyStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getbasicmoneyBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Runs for network or conversion failures; the view receives the raw
                    // Throwable.
                    mIGetBasicMoneyView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
