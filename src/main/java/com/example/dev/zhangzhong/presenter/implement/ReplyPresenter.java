/*
 * Sends reply parameters to the getreply endpoint of ApiClient.service, namely the driver flag,
 * order number, service type, response code, uid and sid. A progress dialog covers the wait. The
 * dialog is created once in the constructor, shown on each replyAsyncTask call and stopped in the
 * Retrofit callback. The view is notified only when the activity passes ActivityUtils.isAlive, and
 * the stored call is cleared in every case.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.replyBean;
import com.example.dev.zhangzhong.presenter.contract.IReplyPresenter;
import com.example.dev.zhangzhong.presenter.view.IReplyView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a reply for an order and reports it through IReplyView's onReplyStart and
 * onAccessTokenError.
 */
public class ReplyPresenter implements IReplyPresenter {

    private final IReplyView mIReplyView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Set when a reply is enqueued and reset to null by both outcomes, so a non-null value means a
     * request is pending.
     */
    private Call<replyBean> mCall = null;


    public ReplyPresenter(Activity activity, IReplyView mIReplyView) {
        this.activity = activity;
        this.mIReplyView = mIReplyView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void replyAsyncTask(String is_driver, String order_sn, String service_type, String response_code,String uid,String sid) {

        // The six strings are passed through unchanged and in the same order, so callers must
        // supply them in the endpoint's parameter order.
        mCall = ApiClient.service.getreply(is_driver,order_sn,service_type, response_code,uid,sid);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<replyBean>() {
            @Override
            public void onResponse(Call<replyBean> call, Response<replyBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // A non-2xx reply still arrives in onResponse, where Retrofit's body() is
                    // null, so the view can receive null here.
                    mIReplyView.onReplyStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<replyBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // onFailure covers requests that produced no usable response, such as
                    // transport or conversion errors, and hands the Throwable to the view.
                    mIReplyView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
