/*
 * Requests a withdrawal of an amount to an account, with a user type and an account type, for the
 * given uid and sid. It reports the server's withdrawtocardBean to an IWithDrawToCardView.
 * withdrawtoCardAsyncTask shows the progress dialog built in the constructor, enqueues the
 * Retrofit call and leaves closing the dialog to the callback.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.withdrawtocardBean;
import com.example.dev.zhangzhong.presenter.contract.IWithDrawToCardPresenter;
import com.example.dev.zhangzhong.presenter.view.IWithDrawToCardView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawToCardPresenter implements IWithDrawToCardPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final IWithDrawToCardView mIWithDrawToCardView;
    private Call<withdrawtocardBean> mCall = null;

    public WithDrawToCardPresenter(Activity activity, IWithDrawToCardView IWithDrawToCardView) {
        this.activity = activity;
        mIWithDrawToCardView = IWithDrawToCardView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void withdrawtoCardAsyncTask(String uid, String sid,String amount,String usertype,String account,String account_type) {
        // The amount and the account fields are sent as strings exactly as given; this method
        // neither parses nor checks them.
        mCall = ApiClient.service.withdrawtocard(uid,sid,amount,usertype,account,account_type);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<withdrawtocardBean>() {
            @Override
            public void onResponse(Call<withdrawtocardBean> call, Response<withdrawtocardBean> response) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // A non-2xx reply yields a null body from Retrofit, and that null is passed to
                    // the view as it is.
                    mIWithDrawToCardView.onWithDrawToCardStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<withdrawtocardBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIWithDrawToCardView.onAccessTokenError(throwable);
                }
                // Cleared after every outcome, whether or not the view was told.
                mCall = null;
            }
        });
    }

}
