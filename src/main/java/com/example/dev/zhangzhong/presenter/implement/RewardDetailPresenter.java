/*
 * Loads a reward detail list from the getrewarddetaillist endpoint of ApiClient.service using uid,
 * sid and a status filter, then hands the rewarddetailBean or the error to an IRewardDetailView. A
 * progress dialog built in the constructor is shown around each request. Both callbacks dismiss it
 * and notify the view only while ActivityUtils.isAlive accepts the activity. Afterwards they clear
 * the stored call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.rewarddetailBean;
import com.example.dev.zhangzhong.presenter.contract.IRewardDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IRewardDetailView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardDetailPresenter implements IRewardDetailPresenter {

    private final IRewardDetailView mIRewardDetailView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Set on every rewardDetailAsyncTask call and nulled by whichever callback completes the
     * request.
     */
    private Call<rewarddetailBean> mCall = null;


    public RewardDetailPresenter(Activity activity, IRewardDetailView mIRewardDetailView) {
        this.activity = activity;
        this.mIRewardDetailView = mIRewardDetailView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void rewardDetailAsyncTask(String uid, String sid, String status) {

        // The status string is forwarded unchanged as the filter; the presenter does not check its
        // value.
        mCall = ApiClient.service.getrewarddetaillist(uid,sid,status);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<rewarddetailBean>() {
            @Override
            public void onResponse(Call<rewarddetailBean> call, Response<rewarddetailBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Reached for every HTTP reply; with a non-2xx status Retrofit yields a null
                    // body, which is passed on as is.
                    mIRewardDetailView.onRewardDetailStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<rewarddetailBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Only requests that produced no usable response end here, and the Throwable
                    // goes to the view unchanged.
                    mIRewardDetailView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
