/*
 * Sends a read-message request with uid, sid and a message value and forwards the readmessageBean
 * reply to an IReadMessageView. Control runs from readmessageAsyncTask, which builds the call,
 * shows the progress dialog and enqueues it. One of two callbacks then stops the dialog and
 * notifies the view while the activity is reported alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.readmessageBean;
import com.example.dev.zhangzhong.presenter.contract.IReadMessagePresenter;
import com.example.dev.zhangzhong.presenter.view.IReadMessageView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadMessagePresenter implements IReadMessagePresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<readmessageBean> mCall = null;
    private final IReadMessageView mIReadMessageView;

    public ReadMessagePresenter(Activity activity,IReadMessageView iReadMessageView){
        this.activity = activity;
        this.mIReadMessageView = iReadMessageView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void readmessageAsyncTask(String uid, String sid, String message) {

        // The message argument is forwarded as given; nothing here checks it for null or empty.
        mCall = ApiClient.service.readmessage(uid,sid,message);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<readmessageBean>() {
            @Override
            public void onResponse(Call<readmessageBean> call, Response<readmessageBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIReadMessageView.onReadMessageStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<readmessageBean> call, Throwable t) {
                // Every failure, whatever its cause, reaches the view as onAccessTokenError with
                // the raw Throwable.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIReadMessageView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
