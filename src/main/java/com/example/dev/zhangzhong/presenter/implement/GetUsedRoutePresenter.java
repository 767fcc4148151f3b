/*
 * Loads a page of routes the user has used before, filtered by service_type and paged by by_no and
 * count, while a progress dialog is shown. getusedrouteAsyncTask opens the dialog and enqueues the
 * call. Its callbacks stop the dialog and forward the bean or the Throwable to the
 * IGetusedrouteView when ActivityUtils.isAlive accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getusedrouteBean;
import com.example.dev.zhangzhong.presenter.contract.IGetUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetusedrouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUsedRoutePresenter implements IGetUsedRoutePresenter {
    private final Activity activity;
    private final IGetusedrouteView mIGetusedrouteView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Call in flight, replaced on each request and cleared by its callback.
     */
    private Call<getusedrouteBean> mCall = null;

    public GetUsedRoutePresenter(Activity activity, IGetusedrouteView view) {
        this.activity = activity;
        this.mIGetusedrouteView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getusedrouteAsyncTask(String uid, String sid, String service_type, String by_no, String count) {
        // Five positional arguments are sent in the order uid, sid, service_type, by_no, count;
        // swapping by_no and count would page wrongly.
        mCall = ApiClient.service.getusedroute(uid, sid, service_type, by_no, count);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getusedrouteBean>() {
            @Override
            public void onResponse(Call<getusedrouteBean> call, Response<getusedrouteBean> response) {
                // If the activity is no longer alive, neither the dialog nor the view is touched.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetusedrouteView.onGetusedrouteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getusedrouteBean> call, Throwable t) {
                // Failures follow the same guard, then hand the Throwable to onAccessTokenError.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetusedrouteView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
