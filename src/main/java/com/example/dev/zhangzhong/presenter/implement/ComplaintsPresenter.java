/*
 * Files a complaint with the order id, a user id and free text, and reports the reply to an
 * IComplaintsView. The constructor holds the activity and view and creates the dialog that all
 * calls share. complaintsAsyncTask builds the Retrofit call, calls createDialog, and enqueues it.
 * The callback that fires stops the dialog and notifies the view only while
 * ActivityUtils.isAlive(activity) is true, then sets mCall back to null.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.complaintsBean;
import com.example.dev.zhangzhong.presenter.contract.IComplaintsPresenter;
import com.example.dev.zhangzhong.presenter.view.IComplaintsView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintsPresenter implements IComplaintsPresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<complaintsBean> mCall = null;
    private final IComplaintsView mIComplaintsView;
    private final Activity activity;

    public ComplaintsPresenter(Activity activity, IComplaintsView iComplaintsView) {
        this.activity = activity;
        this.mIComplaintsView = iComplaintsView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void complaintsAsyncTask(String uid, String sid, String order_id, String user_id, String text) {
        // Two ids are sent, uid and user_id, alongside order_id, and the complaint text is passed
        // as given.
        mCall = ApiClient.service.complaints(uid, sid, order_id, user_id, text);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<complaintsBean>() {
            @Override
            public void onResponse(Call<complaintsBean> call, Response<complaintsBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // For an error status the body is null, but this view method is still invoked.
                    mIComplaintsView.onComplaintsStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<complaintsBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // The Throwable describes a transport or conversion failure, not a server
                    // status.
                    mIComplaintsView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
