/*
 * Publishes an intercity trip from fourteen string fields and returns the reply to an
 * ICityCarView. The progress dialog is built once in the constructor. citycarAsyncTask hands its
 * arguments to ApiClient.service.publishintercity, calls createDialog, and enqueues the call.
 * Exactly one callback then stops the dialog and calls the view if ActivityUtils.isAlive(activity)
 * is true, and it always clears mCall.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.citycarBean;
import com.example.dev.zhangzhong.presenter.contract.ICityCarPresenter;
import com.example.dev.zhangzhong.presenter.view.ICityCarView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityCarPresenter implements ICityCarPresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<citycarBean> mCall = null;
    private final ICityCarView mICityCarView;
    private final Activity activity;

    public CityCarPresenter(Activity activity, ICityCarView iCityCarView) {
        this.activity = activity;
        this.mICityCarView = iCityCarView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void citycarAsyncTask(String uid, String sid, String origin, String origin_lon, String origin_lat, String destination_lat, String destination, String destination_lon, String service_type, String seat_num, String start_time, String reference_price, String offer_duration, String offer_distance) {

        // Arguments keep their declared order, which puts destination_lat before destination and
        // destination_lon, so callers must supply them in that same order.
        mCall = ApiClient.service.publishintercity(uid, sid, origin, origin_lon, origin_lat, destination_lat, destination, destination_lon, service_type, seat_num, start_time, reference_price, offer_duration, offer_distance);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<citycarBean>() {
            @Override
            public void onResponse(Call<citycarBean> call, Response<citycarBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit calls onResponse for every HTTP status, and body() is null on error
                    // statuses.
                    mICityCarView.onCityCarStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<citycarBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Only failures without a usable HTTP reply arrive here; server-side errors go
                    // through onResponse instead.
                    mICityCarView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
