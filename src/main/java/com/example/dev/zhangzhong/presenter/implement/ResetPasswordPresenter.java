/*
 * Resets a password by sending a phone number, verify code and new password to the resetpassword
 * endpoint of ApiClient.service. The result goes to an IResetPasswordView, as onResetPasswordStart
 * for any HTTP response and onAccessTokenError for a failed call. One progress dialog, created
 * with the presenter, is shown for the duration of each request. The callback closes it only while
 * ActivityUtils.isAlive holds for the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.resetPasswordBean;
import com.example.dev.zhangzhong.presenter.contract.IResetPasswordPresenter;
import com.example.dev.zhangzhong.presenter.view.IResetPasswordView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter implements IResetPasswordPresenter {

    private final IResetPasswordView mIResetPasswordView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Refers to the request in progress and is set back to null when that request ends either way.
     */
    private Call<resetPasswordBean> mCall = null;


    public ResetPasswordPresenter(Activity activity, IResetPasswordView mIResetPasswordView) {
        this.activity = activity;
        this.mIResetPasswordView = mIResetPasswordView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void resetpasswordAsyncTask(String mobile_phone, String verify_code, String new_password) {

        // The new password is forwarded exactly as given; no check or transformation happens
        // before the request is built.
        mCall = ApiClient.service.resetpassword(mobile_phone,verify_code, new_password);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<resetPasswordBean>() {
            @Override
            public void onResponse(Call<resetPasswordBean> call, Response<resetPasswordBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // This callback also handles error statuses, for which Retrofit's body()
                    // returns null, so the view must accept a null bean.
                    mIResetPasswordView.onResetPasswordStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<resetPasswordBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIResetPasswordView.onAccessTokenError(t);
                }
                // The reference is dropped even when the activity is gone, so nothing keeps the
                // finished call alive.
                mCall = null;
            }
        });
    }
}
