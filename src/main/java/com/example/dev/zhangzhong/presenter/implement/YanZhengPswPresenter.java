/*
 * Sends a password together with a uid and sid through the yanzhengpsw service call and passes the
 * yanzhengpswBean reply to an IYanZhengPswView. Each yanzhengpswAsyncTask call opens the progress
 * dialog made in the constructor and enqueues the Retrofit call. The callback then closes the
 * dialog and delivers the body or the error.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.yanzhengpswBean;
import com.example.dev.zhangzhong.presenter.contract.IYanZhengPswPresenter;
import com.example.dev.zhangzhong.presenter.view.IYanZhengPswView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YanZhengPswPresenter implements IYanZhengPswPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Set once in the constructor and only read afterwards.
     */
    private IYanZhengPswView mIYanZhengPswView;
    private Call<yanzhengpswBean> mCall = null;

    public YanZhengPswPresenter(Activity activity, IYanZhengPswView IYanZhengPswView) {
        this.activity = activity;
        mIYanZhengPswView = IYanZhengPswView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void yanzhengpswAsyncTask(String uid, String sid, String password) {
        // The password string goes to the service method as given; this class does no hashing or
        // checking of it.
        mCall = ApiClient.service.yanzhengpsw(uid,sid,password);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<yanzhengpswBean>() {
            @Override
            public void onResponse(Call<yanzhengpswBean> call, Response<yanzhengpswBean> response) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIYanZhengPswView.onYanzhengPswStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<yanzhengpswBean> call, Throwable throwable) {
                // Skipped when the activity is no longer alive, yet mCall is reset below either
                // way.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIYanZhengPswView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }

}
