/*
 * Sends a ride request to the requestride endpoint of ApiClient.service, built from the session
 * ids, two shunfengche ids, a driver flag and a service type. The requestRideBean that comes back,
 * or the Throwable, is delivered to an IRequestRideView. A progress dialog made in the constructor
 * is shown before the request is enqueued. Either callback dismisses it, but only while the
 * activity is alive, and then clears the pending call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.requestRideBean;
import com.example.dev.zhangzhong.presenter.contract.IRequestRidePresenter;
import com.example.dev.zhangzhong.presenter.view.IRequestRideView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestRidePresenter implements IRequestRidePresenter {

    private final IRequestRideView mIRequestRideView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Cleared in both callback branches, so it refers to a call only between enqueue and
     * completion.
     */
    private Call<requestRideBean> mCall = null;


    public RequestRidePresenter(Activity activity, IRequestRideView mIRequestRideView) {
        this.activity = activity;
        this.mIRequestRideView = mIRequestRideView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void requestRideAsyncTask(String uid, String sid, String shunfengche_id,String is_driver,String service_type,String drivershunfengche_id) {

        // Both shunfengche_id and drivershunfengche_id are forwarded separately, in the positions
        // the service method expects.
        mCall = ApiClient.service.requestride(uid,sid, shunfengche_id, is_driver,service_type, drivershunfengche_id);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<requestRideBean>() {
            @Override
            public void onResponse(Call<requestRideBean> call, Response<requestRideBean> response) {
                // The alive check guards both the dialog dismissal and the view update, so a
                // destroyed activity receives neither.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRequestRideView.onRequestRideStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<requestRideBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRequestRideView.onAccessTokenError(t);
                }
                // Runs whether or not the activity is alive, so the reference is always dropped
                // once the request ends.
                mCall = null;
            }
        });
    }
}
