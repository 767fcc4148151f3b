/*
 * Sends a phone number and verify type to the registercode endpoint of ApiClient.service, then
 * passes the decoded registerCodeBean or the failure to an IRegisterCodeView. The constructor
 * builds one progress dialog for the activity. Each registercodeAsyncTask call shows that dialog
 * and enqueues the request. When the request ends, the callback dismisses the dialog and notifies
 * the view, but only if the activity is still alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.registerCodeBean;
import com.example.dev.zhangzhong.presenter.contract.IRegisterCodePresenter;
import com.example.dev.zhangzhong.presenter.view.IRegisterCodeView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCodePresenter implements IRegisterCodePresenter {

    private final IRegisterCodeView mIRegisterCodeView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Holds the request only while it is in flight, because both callback branches reset it to
     * null.
     */
    private Call<registerCodeBean> mCall = null;


    public RegisterCodePresenter(Activity activity, IRegisterCodeView mIRegisterCodeView) {
        this.activity = activity;
        this.mIRegisterCodeView = mIRegisterCodeView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void registercodeAsyncTask(String mobile_phone, String verify_type) {

        mCall = ApiClient.service.registercode(mobile_phone,verify_type);
        // The dialog is shown after the call object is built and before it is enqueued, so the
        // request never runs without its dialog on screen.
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<registerCodeBean>() {
            @Override
            public void onResponse(Call<registerCodeBean> call, Response<registerCodeBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit routes every HTTP reply here, including error statuses, and leaves
                    // body() null for a non-2xx status, so the view can receive null.
                    mIRegisterCodeView.onRegistercodeStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<registerCodeBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRegisterCodeView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
