/*
 * Sends a give-up request for one order, identified by uid, sid and order_id, and reports the
 * server's reply to an IGiveUpOrderView. A CustomProgressDialog is shown when the request is
 * enqueued and stopped in whichever Retrofit callback runs. The view is called only while the
 * activity is reported alive, so no UI is touched once that check fails.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.giveuporderBean;
import com.example.dev.zhangzhong.presenter.contract.IGiveIUpOrderPresenter;
import com.example.dev.zhangzhong.presenter.view.IGiveUpOrderView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveUpOrderPresenter implements IGiveIUpOrderPresenter {

    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<giveuporderBean> mCall = null;
    private final IGiveUpOrderView mIGiveUpOrderView;

    public GiveUpOrderPresenter(Activity activity, IGiveUpOrderView iGiveUpOrderView){
        this.activity = activity;
        this.mIGiveUpOrderView = iGiveUpOrderView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void giveuporderAsyncTask(String uid, String sid, String order_id) {

        mCall = ApiClient.service.giveuporde(uid,sid,order_id);
        // The dialog is shown before enqueue so it is already up when a callback arrives to stop
        // it.
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<giveuporderBean>() {
            @Override
            public void onResponse(Call<giveuporderBean> call, Response<giveuporderBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGiveUpOrderView.onGiveUpOrderStart(response.body());
                }
                mCall  = null;
            }

            @Override
            public void onFailure(Call<giveuporderBean> call, Throwable t) {
                // Any transport failure or error while processing the response comes here, and it
                // is passed on as onAccessTokenError whatever its cause.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGiveUpOrderView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
