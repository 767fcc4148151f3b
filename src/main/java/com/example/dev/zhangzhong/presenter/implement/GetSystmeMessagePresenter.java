/*
 * Loads a page of system messages for a uid and sid pair while showing a CustomProgressDialog.
 * getmessageAsyncTask opens the dialog, then enqueues the call. Whichever callback runs stops the
 * dialog and forwards the bean or the Throwable to the IGetSystemMessageView, as long as
 * ActivityUtils.isAlive accepts the activity. mCall is then reset to null.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getsystemmessageBean;
import com.example.dev.zhangzhong.presenter.contract.IGetSystemMessageListPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetSystemMessageView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSystmeMessagePresenter implements IGetSystemMessageListPresenter {
    private final Activity activity;
    private final IGetSystemMessageView mIGetSystemMessageView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Kept only between enqueue and the callback; null otherwise.
     */
    private Call<getsystemmessageBean> mCall = null;

    public GetSystmeMessagePresenter(Activity activity, IGetSystemMessageView view) {
        this.activity = activity;
        this.mIGetSystemMessageView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getmessageAsyncTask(String uid, String sid, String by_no, String count) {
        // by_no comes before count here, the reverse of getorderlist, so check the order when
        // copying calls between presenters.
        mCall = ApiClient.service.getmessage(uid, sid, by_no, count);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getsystemmessageBean>() {
            @Override
            public void onResponse(Call<getsystemmessageBean> call, Response<getsystemmessageBean> response) {
                // If isAlive is false, the dialog is left as it is and the view is not called.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetSystemMessageView.onGetSystemMessageStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getsystemmessageBean> call, Throwable t) {
                // The failure path mirrors onResponse: the dialog is stopped first, then the error
                // is handed over.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetSystemMessageView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
