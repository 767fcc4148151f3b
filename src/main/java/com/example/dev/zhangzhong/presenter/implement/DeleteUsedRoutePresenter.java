/*
 * Sends a delete-route request for a user and passes the result to an IDeleteRouteView.
 * deleterouteAsyncTask builds a Retrofit call from ApiClient.service, shows the progress dialog
 * and enqueues the call. Whichever callback fires hides the dialog and hands the view either the
 * response body or the Throwable, but only while ActivityUtils.isAlive reports the activity alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.deleterouteBean;
import com.example.dev.zhangzhong.presenter.contract.IDeleteUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IDeleteRouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteUsedRoutePresenter implements IDeleteUsedRoutePresenter {

    private final IDeleteRouteView mIDeleteRouteView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the request in flight; both callbacks reset it to null when the request ends, whether
     * or not the view was notified.
     */
    private Call<deleterouteBean> mCall = null;

    public DeleteUsedRoutePresenter(Activity activity, IDeleteRouteView mIDeleteRouteView) {
        this.activity = activity;
        this.mIDeleteRouteView = mIDeleteRouteView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void deleterouteAsyncTask(String uid, String sid, String route_id) {
        mCall = ApiClient.service.deleteroute(uid,sid,route_id);
        // The dialog goes up before the request is enqueued, and only the two callbacks below take
        // it down.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<deleterouteBean>() {
            @Override
            public void onResponse(Call<deleterouteBean> call, Response<deleterouteBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit also routes non-2xx HTTP responses here, and for those body() is
                    // null, so the view can receive a null bean.
                    mIDeleteRouteView.onDeleterouteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<deleterouteBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Reached on network or conversion failure; the Throwable is passed on
                    // unchanged.
                    mIDeleteRouteView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
