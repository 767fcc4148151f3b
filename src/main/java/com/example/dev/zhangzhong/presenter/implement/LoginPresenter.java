/*
 * Submits a login with platform, phone number and password and hands the resulting loginBean to an
 * ILoginView. A CustomProgressDialog is shown from enqueue until the callback. The callback stops
 * it and calls the view only while the activity is still reported alive, and it clears mCall in
 * every case.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.loginBean;
import com.example.dev.zhangzhong.presenter.contract.ILoginPresenter;
import com.example.dev.zhangzhong.presenter.view.ILoginView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements ILoginPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<loginBean> mCall = null;
    private final ILoginView mILoginView;

    public LoginPresenter(Activity activity,ILoginView iLoginView){
        this.activity = activity;
        this.mILoginView = iLoginView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void loginAsyncTask(String platform, String mobile_phone, String password) {
        // The three arguments go to the service unchanged; this presenter does no checking of
        // empty or null values.
        mCall = ApiClient.service.login(platform,mobile_phone,password);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<loginBean>() {
            @Override
            public void onResponse(Call<loginBean> call, Response<loginBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    // response.body() is null when the server answers with a non-2xx status, and
                    // that null reaches the view as is.
                    mILoginView.onLoginStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<loginBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mILoginView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
