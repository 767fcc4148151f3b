/*
 * Fetches withdrawal records for a uid and sid, filtered by a status string, and hands the
 * resulting withdrawdetailBean to an IWithDrawDetailView. withdrawDetailAsyncTask opens the
 * progress dialog created in the constructor and enqueues a Retrofit call. Its callback then
 * closes the dialog and delivers the result.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.withdrawdetailBean;
import com.example.dev.zhangzhong.presenter.contract.IWithDrawDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IWithDrawDetailView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawDetailPresenter implements IWithDrawDetailPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final IWithDrawDetailView mIWithDrawDetailView;
    /**
     * The pending request; it is null before the first call and after each callback.
     */
    private Call<withdrawdetailBean> mCall = null;

    public WithDrawDetailPresenter(Activity activity, IWithDrawDetailView IWithDrawDetailView) {
        this.activity = activity;
        mIWithDrawDetailView = IWithDrawDetailView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void withdrawDetailAsyncTask(String uid, String sid, String status) {
        // status is sent as given; this class puts no limit on its values.
        mCall = ApiClient.service.getwithdrawlist(uid,sid,status);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<withdrawdetailBean>() {
            @Override
            public void onResponse(Call<withdrawdetailBean> call, Response<withdrawdetailBean> response) {
                // When ActivityUtils.isAlive returns false, neither the dialog nor the view is
                // called, and the response is discarded.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIWithDrawDetailView.onWithDrawDetailStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<withdrawdetailBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Errors reach the view as the raw Throwable; no retry is made here.
                    mIWithDrawDetailView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }

}
