/*
 * Loads driver details for an order and reports them to an IGetDriversDetailView.
 * getdriversdetailAsyncTask passes the order_id to ApiClient.service.getdriversuid, shows the
 * progress dialog and enqueues the call. Each callback stops the dialog and gives the view the
 * body or the Throwable, but only when ActivityUtils.isAlive reports the activity alive, then it
 * clears the stored call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.presenter.contract.IGetDriversDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDriversDetailPresenter implements IGetDriversDetailPresenter {

    private final IGetDriversDetailView mIGetDriversDetailView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Set to the request as it starts and reset to null as it finishes.
     */
    private Call<getdriversdetailBean> mCall = null;

    public GetDriversDetailPresenter(Activity activity, IGetDriversDetailView mIGetDriversDetailView) {
        this.activity = activity;
        this.mIGetDriversDetailView = mIGetDriversDetailView;
        progressDialog = new CustomProgressDialog(activity);
    }


    @Override
    public void getdriversdetailAsyncTask(String order_id) {
        // The service method called is getdriversuid, keyed by order_id alone.
        mCall = ApiClient.service.getdriversuid(order_id);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getdriversdetailBean>() {
            @Override
            public void onResponse(Call<getdriversdetailBean> call, Response<getdriversdetailBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Non-2xx responses arrive here with a null body().
                    mIGetDriversDetailView.onGetdriversdetailStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getdriversdetailBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetDriversDetailView.onAccessTokenError(t);
                }
                // Reset after failure too, whether or not the view heard about it.
                mCall = null;
            }
        });
    }
}
