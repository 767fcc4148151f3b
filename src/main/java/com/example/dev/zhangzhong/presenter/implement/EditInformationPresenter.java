/*
 * Submits a user's edited nickname, age and gender to the server and reports the result to an
 * IEditInforView. editinformationAsyncTask creates the call through ApiClient.service, raises the
 * progress dialog, then enqueues the request. On completion the dialog is hidden and the view gets
 * the body or the Throwable, provided ActivityUtils.isAlive still accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.editinforBean;
import com.example.dev.zhangzhong.presenter.contract.IEditInformationPresenter;
import com.example.dev.zhangzhong.presenter.view.IEditInforView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditInformationPresenter implements IEditInformationPresenter {

    private final IEditInforView mIEditInforView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Tracks the request currently running; set in editinformationAsyncTask and cleared to null by
     * whichever callback ends it.
     */
    private Call<editinforBean> mCall = null;

    public EditInformationPresenter(Activity activity, IEditInforView mIEditInforView) {
        this.activity = activity;
        this.mIEditInforView = mIEditInforView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void editinformationAsyncTask(String uid, String sid, String nickname, String age, String gender) {
        // All five values are passed as strings in this order, so age travels as text rather than
        // a number.
        mCall = ApiClient.service.edit(uid,sid,nickname,age,gender);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<editinforBean>() {
            @Override
            public void onResponse(Call<editinforBean> call, Response<editinforBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // A non-2xx HTTP status still lands here with a null body(), which the view
                    // must handle.
                    mIEditInforView.onEditInforStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<editinforBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIEditInforView.onAccessTokenError(t);
                }
                // Cleared even when the activity is gone and the view was skipped.
                mCall = null;
            }
        });
    }
}
