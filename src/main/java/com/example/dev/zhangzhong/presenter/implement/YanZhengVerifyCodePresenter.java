/*
 * Sends a verify code with its verify type, plus the uid and sid, through the yanzhengverifycode
 * service call and gives the reply to an IYanzhengverifycodeView. yanzhengverifycodeAsyncTask
 * opens the progress dialog made in the constructor and enqueues the Retrofit call. The callback
 * that fires closes the dialog and delivers either the yanzhengverifycodeBean or the Throwable.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.yanzhengverifycodeBean;
import com.example.dev.zhangzhong.presenter.contract.IYanZhengverifycodePresenter;
import com.example.dev.zhangzhong.presenter.view.IYanzhengverifycodeView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YanZhengVerifyCodePresenter implements IYanZhengverifycodePresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final IYanzhengverifycodeView mIYanzhengverifycodeView;
    /**
     * Refers to the pending call and goes back to null once a callback has run.
     */
    private Call<yanzhengverifycodeBean> mCall = null;

    public YanZhengVerifyCodePresenter(Activity activity, IYanzhengverifycodeView IYanzhengverifycodeView) {
        this.activity = activity;
        mIYanzhengverifycodeView = IYanzhengverifycodeView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void yanzhengverifycodeAsyncTask(String uid, String sid, String verify_type,String verify_code) {
        mCall = ApiClient.service.yanzhengverifycode(uid,sid,verify_type,verify_code);
        // Opened before enqueue, so the dialog is showing by the time either callback tries to
        // stop it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<yanzhengverifycodeBean>() {
            @Override
            public void onResponse(Call<yanzhengverifycodeBean> call, Response<yanzhengverifycodeBean> response) {
                // The view sees the body, which is null for a non-2xx status, only if
                // ActivityUtils.isAlive says the activity is still usable.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIYanzhengverifycodeView.onYanzhengverifycodeStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<yanzhengverifycodeBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIYanzhengverifycodeView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }

}
