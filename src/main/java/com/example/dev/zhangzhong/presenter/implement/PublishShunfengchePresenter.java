/*
 * Publishes a listing built from origin and destination names with their longitudes and latitudes,
 * seat count, start time, price, driver flag, distance, duration, service type, reference price
 * and driving years, then reports the outcome to an IPublishshunfengcheView. The values are
 * forwarded in the same order to ApiClient.service.publish. A progress dialog covers the request,
 * and the callback stops it and notifies the view only while the activity is reported alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.publishShunfengcheBean;
import com.example.dev.zhangzhong.presenter.contract.IPublishShunfengchePresenter;
import com.example.dev.zhangzhong.presenter.view.IPublishshunfengcheView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishShunfengchePresenter implements IPublishShunfengchePresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<publishShunfengcheBean> mCall = null;
    private final IPublishshunfengcheView mIPublishshunfengcheView;

    public PublishShunfengchePresenter(Activity activity ,IPublishshunfengcheView iPublishshunfengcheView){
        this.activity = activity;
        this.mIPublishshunfengcheView = iPublishshunfengcheView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void publishAsyncTask(String uid, String sid, String origin, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat, String seat_num, String start_time, String price, String is_driver, String offer_distance, int offer_duration, String service_type, String reference_price, String driving_years) {
        // Arguments are passed by position, so reordering them here or in the service method would
        // pair values with the wrong service parameters. All of them are strings except
        // offer_duration, which is an int.
        mCall = ApiClient.service.publish(uid,sid,origin,origin_lon,origin_lat,destination,destination_lon,destination_lat,seat_num,
                start_time,price,is_driver,offer_distance,offer_duration,service_type,reference_price,driving_years);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<publishShunfengcheBean>() {
            @Override
            public void onResponse(Call<publishShunfengcheBean> call, Response<publishShunfengcheBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    // The view gets the parsed publishShunfengcheBean, or null when the server
                    // replied with a non-2xx status.
                    mIPublishshunfengcheView.onPublishcshunfengcheStart(response.body());
                }
                mCall =null;
            }

            @Override
            public void onFailure(Call<publishShunfengcheBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIPublishshunfengcheView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });

    }
}
