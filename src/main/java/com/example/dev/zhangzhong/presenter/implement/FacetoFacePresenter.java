/*
 * Requests face-to-face share data for a user and delivers it to an IFacetoFaceView.
 * faceshareAsyncTask needs only uid and sid; it builds the Retrofit call from ApiClient.service,
 * shows the progress dialog, and enqueues the request. Each callback stops the dialog and notifies
 * the view, body on response and Throwable on failure, only while ActivityUtils.isAlive holds for
 * the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.faceshareBean;
import com.example.dev.zhangzhong.presenter.contract.IFacetoFacePresenter;
import com.example.dev.zhangzhong.presenter.view.IFacetoFaceView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacetoFacePresenter implements IFacetoFacePresenter {

    private final IFacetoFaceView mIFacetoFaceView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Points at the pending request between enqueue and its callback, then goes back to null.
     */
    private Call<faceshareBean> mCall = null;

    public FacetoFacePresenter(Activity activity, IFacetoFaceView mIFacetoFaceView) {
        this.activity = activity;
        this.mIFacetoFaceView = mIFacetoFaceView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void faceshareAsyncTask(String uid, String sid) {
        mCall = ApiClient.service.faceshare(uid,sid);
        // Shown before enqueue; only the callbacks below stop it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<faceshareBean>() {
            @Override
            public void onResponse(Call<faceshareBean> call, Response<faceshareBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Also reached for non-2xx HTTP responses, where body() is null.
                    mIFacetoFaceView.onFaceShareStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<faceshareBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIFacetoFaceView.onAccessTokenError(t);
                }
                // Cleared whether or not the view was told about the failure.
                mCall = null;
            }
        });
    }
}
