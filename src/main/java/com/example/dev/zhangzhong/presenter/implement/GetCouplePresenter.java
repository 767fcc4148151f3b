/*
 * Asks the server for a couple result for a user and a price, and reports the reply to an
 * IGetCoupleView. getcoupleAsyncTask makes the call through ApiClient.service, shows the progress
 * dialog and enqueues it. Either callback hides the dialog and forwards the body or the Throwable
 * to the view when ActivityUtils.isAlive accepts the activity, then drops the stored call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getcoupleBean;
import com.example.dev.zhangzhong.presenter.contract.IGetCouplePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetCoupleView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCouplePresenter implements IGetCouplePresenter {

    private final  IGetCoupleView mIGetCoupleView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Set when a request starts and reset to null by whichever callback finishes it.
     */
    private Call<getcoupleBean> mCall = null;

    public GetCouplePresenter(Activity activity, IGetCoupleView mIGetCoupleView) {
        this.activity = activity;
        this.mIGetCoupleView = mIGetCoupleView;
        progressDialog = new CustomProgressDialog(activity);
    }


    @Override
    public void getcoupleAsyncTask(String uid, String sid, String price) {
        // price is sent as a string, exactly as the caller supplied it.
        mCall = ApiClient.service.getcouple(uid,sid,price);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getcoupleBean>() {
            @Override
            public void onResponse(Call<getcoupleBean> call, Response<getcoupleBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // A non-2xx status still reaches this branch, with body() null.
                    mIGetCoupleView.onGetCoupleStart(response.body());                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getcoupleBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetCoupleView.onAccessTokenError(t);
                }
                // Cleared on failure too, even if the activity was no longer alive.
                mCall = null;
            }
        });
    }
}
