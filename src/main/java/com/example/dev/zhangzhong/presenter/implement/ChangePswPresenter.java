/*
 * Sends the old and new passwords for a user and returns the server's reply to an IChangePswView.
 * The constructor creates the dialog once, and changepswAsyncTask reuses it for each request. The
 * method builds the Retrofit call, calls createDialog, and enqueues it. Whichever callback fires
 * stops the dialog and notifies the view only while ActivityUtils.isAlive(activity) holds, then
 * clears mCall.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.changepswBean;
import com.example.dev.zhangzhong.presenter.contract.IChangePswPresenter;
import com.example.dev.zhangzhong.presenter.view.IChangePswView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePswPresenter implements IChangePswPresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<changepswBean> mCall = null;
    private final IChangePswView mIChangePswView;
    private final Activity activity;

    public ChangePswPresenter(Activity activity, IChangePswView iChangePswView) {
        this.activity = activity;
        this.mIChangePswView = iChangePswView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void changepswAsyncTask(String uid, String sid, String old_password, String new_password) {
        // Both passwords are passed through as given; no comparison or validation is done here.
        mCall = ApiClient.service.changepsw(uid, sid, old_password, new_password);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<changepswBean>() {
            @Override
            public void onResponse(Call<changepswBean> call, Response<changepswBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // On an error status body() is null, yet onChangePswStart is still called with
                    // it.
                    mIChangePswView.onChangePswStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<changepswBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Network or parsing failures are passed on as the Throwable.
                    mIChangePswView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
