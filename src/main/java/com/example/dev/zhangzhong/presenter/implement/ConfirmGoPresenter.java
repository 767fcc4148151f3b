/*
 * Sends a go confirmation linking a shunfengche_id to an order_id and passes the reply to an
 * IConfirmGoView. The constructor creates a single progress dialog. confirmgoAsyncTask builds the
 * Retrofit call, calls createDialog, and enqueues the request. The callback that runs stops the
 * dialog and calls the view only when ActivityUtils.isAlive(activity) returns true, then always
 * clears mCall.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.confirmgoBean;
import com.example.dev.zhangzhong.presenter.contract.IConfirmGoPresenter;
import com.example.dev.zhangzhong.presenter.view.IConfirmGoView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmGoPresenter implements IConfirmGoPresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<confirmgoBean> mCall = null;
    private final IConfirmGoView mIConfirmGoView;
    private final Activity activity;

    public ConfirmGoPresenter(Activity activity, IConfirmGoView iConfirmGoView) {
        this.activity = activity;
        this.mIConfirmGoView = iConfirmGoView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void confirmgoAsyncTask(String uid, String sid, String shunfengche_id, String order_id) {
        // The order here is uid, sid, shunfengche_id, order_id, matching the method's parameters.
        mCall = ApiClient.service.confirmgo(uid, sid, shunfengche_id, order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<confirmgoBean>() {
            @Override
            public void onResponse(Call<confirmgoBean> call, Response<confirmgoBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // body() is null whenever the server replies with an error status.
                    mIConfirmGoView.onConfirmGoStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<confirmgoBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Failures that produced no HTTP reply come here instead of onResponse.
                    mIConfirmGoView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
