/*
 * Submits a registration, made of phone, password, platform and verify code, to the register
 * endpoint of ApiClient.service. The resulting registerBean or the failure goes to an
 * IRegisterView. One progress dialog is made per presenter and reused by each call. It is shown
 * before the request is enqueued and dismissed by whichever callback fires, as long as
 * ActivityUtils.isAlive still accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.registerBean;
import com.example.dev.zhangzhong.presenter.contract.IRegisterPresenter;
import com.example.dev.zhangzhong.presenter.view.IRegisterView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter implements IRegisterPresenter {

    private final IRegisterView mIRegisterView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    private Call<registerBean> mCall = null;


    public RegisterPresenter(Activity activity, IRegisterView mIRegisterView) {
        this.activity = activity;
        this.mIRegisterView = mIRegisterView;
        // The dialog is bound to this activity once, so every registerAsyncTask call reuses the
        // same instance.
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void registerAsyncTask(String mobile_phone, String password, String platform,String verify_code) {

        // A Retrofit Call can be executed only once, so a new one is built on every invocation.
        mCall = ApiClient.service.register(mobile_phone,password,platform,verify_code);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<registerBean>() {
            @Override
            public void onResponse(Call<registerBean> call, Response<registerBean> response) {
                // If the activity is no longer alive, neither the dialog nor the view is touched,
                // and only mCall is cleared.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRegisterView.onRegisterStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<registerBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRegisterView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
