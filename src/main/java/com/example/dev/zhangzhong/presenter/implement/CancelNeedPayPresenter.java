/*
 * Sends a request to cancel an order that still needs payment, and reports the outcome to an
 * ICancelNeedPayView. The constructor stores the activity and view and creates the progress dialog
 * once. cancelneedpayAsyncTask builds the Retrofit call, shows the dialog through createDialog,
 * and enqueues the call. Either callback stops the dialog and forwards the body or the error, but
 * only while ActivityUtils.isAlive(activity) holds.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.cancelneedpayBean;
import com.example.dev.zhangzhong.presenter.contract.ICancelNeedPayPresenter;
import com.example.dev.zhangzhong.presenter.view.ICancelNeedPayView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelNeedPayPresenter implements ICancelNeedPayPresenter {

    private CustomProgressDialog progressDialog = null;
    /**
     * Set when a request starts and cleared to null by the callback that ends it.
     */
    private Call<cancelneedpayBean> mCall = null;
    private final ICancelNeedPayView mICancelNeedPayView;
    private final Activity activity;

    public CancelNeedPayPresenter(Activity activity, ICancelNeedPayView iCancelNeedPayView) {
        this.activity = activity;
        this.mICancelNeedPayView = iCancelNeedPayView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void cancelneedpayAsyncTask(String order_id, String uid, String sid) {
        // The order id comes first here, ahead of uid and sid, unlike most other requests in this
        // package.
        mCall = ApiClient.service.cancelneedpay(order_id, uid, sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<cancelneedpayBean>() {
            @Override
            public void onResponse(Call<cancelneedpayBean> call, Response<cancelneedpayBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // For a non-2xx status Retrofit still calls onResponse, but body() returns
                    // null.
                    mICancelNeedPayView.onCancelNeedPayStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<cancelneedpayBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // The raw Throwable goes to the view unchanged; no retry happens here.
                    mICancelNeedPayView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
