/*
 * Submits a new mobile number with its verify code and passes the reply to an IChangePhoneView. A
 * single progress dialog is created with the presenter. Each changephoneAsyncTask call starts a
 * new Retrofit call, calls createDialog, and enqueues the request. The callback that fires stops
 * the dialog and calls the view only when ActivityUtils.isAlive(activity) is true. It then resets
 * mCall in both cases.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.changephoneBean;
import com.example.dev.zhangzhong.presenter.contract.IChangePhonePresenter;
import com.example.dev.zhangzhong.presenter.view.IChangePhoneView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhonePresenter implements IChangePhonePresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<changephoneBean> mCall = null;
    private final IChangePhoneView mIChangePhoneView;
    private final Activity activity;

    public ChangePhonePresenter(Activity activity, IChangePhoneView iChangePhoneView) {
        this.activity = activity;
        this.mIChangePhoneView = iChangePhoneView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void changephoneAsyncTask(String uid, String sid, String new_mobile_phone, String verify_code) {
        // uid and sid go first, then the new number and the code typed by the user, all as
        // unchecked strings.
        mCall = ApiClient.service.changephone(uid, sid, new_mobile_phone, verify_code);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<changephoneBean>() {
            @Override
            public void onResponse(Call<changephoneBean> call, Response<changephoneBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // A failed HTTP status still reaches this point, with body() returning null,
                    // so the view has to check it.
                    mIChangePhoneView.onChangePhoneStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<changephoneBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Reached when no HTTP reply was obtained or the reply could not be converted.
                    mIChangePhoneView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
