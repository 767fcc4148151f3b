/*
 * Sends an add-route request built from eleven string fields and hands the reply back to a view.
 * The constructor stores the activity and view and builds one CustomProgressDialog, which every
 * call then reuses. addRouteAsyncTask builds a Retrofit call, calls createDialog, and enqueues the
 * call so it runs without blocking the caller. Exactly one callback fires later. Each one stops
 * the dialog and notifies the view only when ActivityUtils.isAlive returns true, and then clears
 * mCall.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.addusedrouteBean;
import com.example.dev.zhangzhong.presenter.contract.IAddUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IAddusedRouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUsedRoutePresenter implements IAddUsedRoutePresenter {

    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the request in flight; each callback sets it back to null whether or not the view was
     * notified.
     */
    private Call<addusedrouteBean> mCall = null;
    private final IAddusedRouteView mIAddusedRouteView;
    private final Activity activity;

    public AddUsedRoutePresenter(Activity activity, IAddusedRouteView iAddusedRouteView) {
        this.activity = activity;
        this.mIAddusedRouteView = iAddusedRouteView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void addRouteAsyncTask(String uid, String sid, String origin, String service_type, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat, String start_time, String label) {
        // A Retrofit Call can be enqueued only once, so every invocation builds a fresh one from
        // the same eleven arguments.
        mCall = ApiClient.service.addroute(uid, sid, origin, service_type, origin_lon, origin_lat, destination, destination_lon, destination_lat, start_time, label);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<addusedrouteBean>() {
            @Override
            public void onResponse(Call<addusedrouteBean> call, Response<addusedrouteBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit also reaches onResponse for HTTP error statuses, and body() is null
                    // in that case, so the view must accept null.
                    mIAddusedRouteView.onAddusedrouteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<addusedrouteBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Network and conversion failures come here with the Throwable instead of a
                    // body.
                    mIAddusedRouteView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
