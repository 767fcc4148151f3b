/*
 * Asks the sendmessage endpoint of ApiClient.service to send a message for the given uid, sid,
 * verify type and phone number. The sendMessageBean or failure is reported to an ISendMessageView.
 * The constructor creates the progress dialog once, and each sendMessageAsyncTask call shows it
 * before enqueuing. When the request ends, the dialog is stopped and the view informed only if
 * ActivityUtils.isAlive holds, and the stored call is cleared either way.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.sendMessageBean;
import com.example.dev.zhangzhong.presenter.contract.ISendMessagePresenter;
import com.example.dev.zhangzhong.presenter.view.ISendMessageView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMessagePresenter implements ISendMessagePresenter {

    private final ISendMessageView mISendMessageView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Non-null only while a send is pending, since both callback branches assign null.
     */
    private Call<sendMessageBean> mCall = null;


    public SendMessagePresenter(Activity activity, ISendMessageView mISendMessageView) {
        this.activity = activity;
        this.mISendMessageView = mISendMessageView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void sendMessageAsyncTask(String uid, String sid, String verify_type, String mobile_phone) {

        // Unlike the registration code request, this call also carries uid and sid, with
        // verify_type placed before mobile_phone.
        mCall = ApiClient.service.sendmessage(uid, sid, verify_type, mobile_phone);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<sendMessageBean>() {
            @Override
            public void onResponse(Call<sendMessageBean> call, Response<sendMessageBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Error statuses arrive here too, and Retrofit then returns null from body(),
                    // so the view can be given null.
                    mISendMessageView.onsendMessageStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<sendMessageBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISendMessageView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
