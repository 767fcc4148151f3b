/*
 * Requests cancellation of an order by uid, sid and order id, and passes the server's reply to an
 * ICancelOrder3View. One CustomProgressDialog is made in the constructor and reused. Each
 * cancelorder3AsyncTask call builds a new Retrofit call, calls createDialog, then enqueues. When
 * the reply or failure arrives, the dialog is stopped and the view called only if
 * ActivityUtils.isAlive(activity) is true. mCall is cleared in every case.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.cancelorder3Bean;
import com.example.dev.zhangzhong.presenter.contract.ICancelOrder3Presenter;
import com.example.dev.zhangzhong.presenter.view.ICancelOrder3View;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrder3Presenter implements ICancelOrder3Presenter {

    private CustomProgressDialog progressDialog = null;
    private Call<cancelorder3Bean> mCall = null;
    private final ICancelOrder3View mICancelOrder3View;
    private final Activity activity;

    public CancelOrder3Presenter(Activity activity, ICancelOrder3View iCancelOrder3View) {
        this.activity = activity;
        this.mICancelOrder3View = iCancelOrder3View;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void cancelorder3AsyncTask(String uid, String sid, String order_id) {
        // Arguments pass straight through in the order uid, sid, order_id.
        mCall = ApiClient.service.cancelorder3(uid, sid, order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<cancelorder3Bean>() {
            @Override
            public void onResponse(Call<cancelorder3Bean> call, Response<cancelorder3Bean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // The body can be null when the server answers with an error status, because
                    // Retrofit still routes that to onResponse.
                    mICancelOrder3View.onCancelOrder3Start(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<cancelorder3Bean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Timeouts, lost connections and unparseable replies all land here.
                    mICancelOrder3View.onAccessTokenError(t);
                }
                // Runs even when the activity is gone, so the reference to the finished call is
                // dropped either way.
                mCall = null;
            }
        });
    }
}
