/*
 * Searches routes through the searchroute endpoint of ApiClient.service. The query carries a
 * driver flag, service type, origin and destination names with their longitude and latitude, and
 * paging and sort values. The searchrouteBean or error is delivered to an ISearchRouteView. One
 * progress dialog, made in the constructor, is shown for each search. The callback dismisses it
 * and notifies the view, but only while the activity is alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.searchrouteBean;
import com.example.dev.zhangzhong.presenter.contract.ISearchRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.ISearchRouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRoutePresenter implements ISearchRoutePresenter {

    private final ISearchRouteView mISearchRouteView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Points at the running search and is reset to null by both callbacks.
     */
    private Call<searchrouteBean> mCall = null;


    public SearchRoutePresenter(Activity activity, ISearchRouteView mISearchRouteView) {
        this.activity = activity;
        this.mISearchRouteView = mISearchRouteView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void searchrouteAsyncTask(String is_driver, String service_type, String origin, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat,String count, String by_no,String sort) {

        // Coordinates travel as strings, in longitude-then-latitude order for both the origin and
        // the destination. They are forwarded with count, by_no and sort exactly as received.
        mCall = ApiClient.service.searchroute(is_driver, service_type, origin, origin_lon, origin_lat, destination, destination_lon, destination_lat, count,by_no,sort);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<searchrouteBean>() {
            @Override
            public void onResponse(Call<searchrouteBean> call, Response<searchrouteBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Called for every HTTP status, and a non-2xx reply gives a null body from
                    // Retrofit, which the view receives unchanged.
                    mISearchRouteView.onSearchRouteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<searchrouteBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISearchRouteView.onAccessTokenError(t);
                }
                // The reference is dropped whatever the activity's state, so it never outlives the
                // request.
                mCall = null;
            }
        });
    }
}
