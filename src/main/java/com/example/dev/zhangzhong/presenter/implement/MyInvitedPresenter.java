/*
 * Fetches invitation data for uid and sid, together with the is_grade and is_consumption values,
 * and delivers it to an IMyInvitedView. The request follows the same sequence as the other
 * presenters here. It builds the Retrofit call, shows the dialog and enqueues the call, and the
 * callback stops the dialog and notifies the view if the activity is reported alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.myinvitedBean;
import com.example.dev.zhangzhong.presenter.contract.IMyInvitedPresenter;
import com.example.dev.zhangzhong.presenter.view.IMyInvitedView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvitedPresenter implements IMyInvitedPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Set per request and cleared by either callback, so it is null whenever no request is
     * pending.
     */
    private Call<myinvitedBean> mCall = null;
    private final IMyInvitedView mIMyInvitedView;

    public MyInvitedPresenter(Activity activity,IMyInvitedView iMyInvitedView){
        this.activity = activity;
        this.mIMyInvitedView = iMyInvitedView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void myinvitedAsyncTask(String uid, String sid, String is_grade, String is_consumption) {

        mCall = ApiClient.service.getmyinvited(uid,sid,is_grade,is_consumption);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<myinvitedBean>() {
            @Override
            public void onResponse(Call<myinvitedBean> call, Response<myinvitedBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIMyInvitedView.onMyInvitedStart(response.body());

                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<myinvitedBean> call, Throwable t) {
                // Failures bypass onMyInvitedStart; the view only sees the Throwable through
                // onAccessTokenError.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIMyInvitedView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });

    }
}
