/*
 * Requests a route detail list from the getdetaillist endpoint of ApiClient.service. The request
 * carries a driver flag, page size (count), by_no, service type, sort order and stroke id, and the
 * routedetaillistBean or error is delivered to an IRoutedetaillistView. The presenter owns one
 * progress dialog created with the activity. Each call shows the dialog, and the Retrofit callback
 * stops it and updates the view, skipping both when the activity is no longer alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.routedetaillistBean;
import com.example.dev.zhangzhong.presenter.contract.IRouteDetailListPresenter;
import com.example.dev.zhangzhong.presenter.view.IRoutedetaillistView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteDetailListPresenter implements IRouteDetailListPresenter {

    private final IRoutedetaillistView mIRoutedetaillistView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Tracks the outstanding request and returns to null after either callback.
     */
    private Call<routedetaillistBean> mCall = null;


    public RouteDetailListPresenter(Activity activity, IRoutedetaillistView mIRoutedetaillistView) {
        this.activity = activity;
        this.mIRoutedetaillistView = mIRoutedetaillistView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void routedetaillistAsyncTask(String is_driver,String count,String by_no,String service_type,String sort,String stroke_id) {

        // The six parameters are passed through positionally, so their order must match the
        // service method's signature.
        mCall = ApiClient.service.getdetaillist(is_driver, count, by_no, service_type, sort, stroke_id);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<routedetaillistBean>() {
            @Override
            public void onResponse(Call<routedetaillistBean> call, Response<routedetaillistBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Receives every HTTP response, and for non-2xx statuses Retrofit's body() is
                    // null, so the view must handle a null list bean.
                    mIRoutedetaillistView.onRoutedetaillistStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<routedetaillistBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRoutedetaillistView.onAccessTokenError(t);
                }
                // Cleared regardless of activity state, so a finished or failed request is never
                // left referenced.
                mCall = null;
            }
        });
    }
}
