/*
 * Loads deposit information for an order and delivers it to an IGetdepositView.
 * getdepositAsyncTask takes only an order_id, with no uid or sid, builds the Retrofit call via
 * ApiClient.service, shows the progress dialog and enqueues the request. The callbacks stop the
 * dialog and hand the view the body or the Throwable only while ActivityUtils.isAlive is true for
 * the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.depositBean;
import com.example.dev.zhangzhong.presenter.contract.IGetdepositPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetdepositView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDepositPresenter implements IGetdepositPresenter {

    private final IGetdepositView mIGetdepositView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * References the request in flight; both callbacks clear it once the result is in.
     */
    private Call<depositBean> mCall = null;

    public GetDepositPresenter(Activity activity, IGetdepositView mIGetdepositView) {
        this.activity = activity;
        this.mIGetdepositView = mIGetdepositView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getdepositAsyncTask(String order_id) {
        mCall =ApiClient.service.getdeposit(order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<depositBean>() {
            @Override
            public void onResponse(Call<depositBean> call, Response<depositBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Non-2xx responses are delivered here as well, with a null body().
                    mIGetdepositView.onGetdepositStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<depositBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetdepositView.onAccessTokenError(t);
                }
                // Reset regardless of whether the view was notified.
                mCall = null;
            }
        });
    }
}
