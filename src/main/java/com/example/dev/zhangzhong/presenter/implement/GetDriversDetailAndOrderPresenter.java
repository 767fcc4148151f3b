/*
 * Fetches driver details together with order data, keyed by an order_sn, and passes them to an
 * IGetDriversDetailAndOrderView. getDriversDetailAndOrderAsyncTask creates the call with
 * ApiClient.service, raises the progress dialog and enqueues the request. When the request ends,
 * the dialog is stopped and the view gets the body on response or the Throwable on failure, as
 * long as ActivityUtils.isAlive still accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailandorderBean;
import com.example.dev.zhangzhong.presenter.contract.IGetDriversDetailAndOrderPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailAndOrderView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDriversDetailAndOrderPresenter implements IGetDriversDetailAndOrderPresenter {

    private final IGetDriversDetailAndOrderView mIGetDriversDetailAndOrderView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the pending request between enqueue and callback; each callback sets it back to null.
     */
    private Call<getdriversdetailandorderBean> mCall = null;

    public GetDriversDetailAndOrderPresenter(Activity activity, IGetDriversDetailAndOrderView mIGetDriversDetailAndOrderView) {
        this.activity = activity;
        this.mIGetDriversDetailAndOrderView = mIGetDriversDetailAndOrderView;
        progressDialog = new CustomProgressDialog(activity);
    }


    @Override
    public void getDriversDetailAndOrderAsyncTask(String order_sn) {
        // The key here is order_sn, not the order_id used by the related driver-detail request.
        mCall = ApiClient.service.getdriversdetailandorder(order_sn);
        // Shown before enqueue, and only the callbacks below stop it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getdriversdetailandorderBean>() {
            @Override
            public void onResponse(Call<getdriversdetailandorderBean> call, Response<getdriversdetailandorderBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit routes non-2xx responses here too; body() is then null and the view
                    // must allow for it.
                    mIGetDriversDetailAndOrderView.onGetDriversDetailAndOrdertStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getdriversdetailandorderBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetDriversDetailAndOrderView.onAccessTokenError(t);
                }
                // Cleared after a failure even when the activity is gone and the view was skipped.
                mCall = null;
            }
        });
    }
}
