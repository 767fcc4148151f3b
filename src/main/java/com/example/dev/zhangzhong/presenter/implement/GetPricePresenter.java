/*
 * Quotes a price from a distance, service type and num through the shared Retrofit service. A
 * progress dialog is shown for the duration of the request. The outcome goes to an IGetpriceView:
 * the bean to onGetpriceStart and a Throwable to onAccessTokenError. Both are delivered only while
 * ActivityUtils.isAlive accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getpriceBean;
import com.example.dev.zhangzhong.presenter.contract.IGetpricePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetpriceView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPricePresenter implements IGetpricePresenter {
    private final Activity activity;
    private final IGetpriceView mIGetpriceView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Tracks the call in flight and is cleared in both callbacks.
     */
    private Call<getpriceBean> mCall = null;

    public GetPricePresenter(Activity activity, IGetpriceView view) {
        this.activity = activity;
        this.mIGetpriceView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getpriceAsyncTask(float distance, String service_type, String num) {
        // distance is the only numeric argument and is passed on as given, with no rounding or
        // range check here.
        mCall = ApiClient.service.getprice(distance, service_type, num);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getpriceBean>() {
            @Override
            public void onResponse(Call<getpriceBean> call, Response<getpriceBean> response) {
                // The view gets response.body() directly, which is null for a non-success status.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetpriceView.onGetpriceStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getpriceBean> call, Throwable t) {
                // Conversion or network failures end here, and the dialog is closed before the
                // error is reported.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetpriceView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
