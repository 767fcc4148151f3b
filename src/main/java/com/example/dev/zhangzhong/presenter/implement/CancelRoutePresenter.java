/*
 * Cancels a published route identified by shunfengche_id and reports the reply to an
 * ICancelRouteView. The constructor keeps the activity and view and creates the progress dialog.
 * cancelrouteAsyncTask builds the Retrofit call, shows the dialog, and enqueues it. The matching
 * callback stops the dialog and calls the view while ActivityUtils.isAlive(activity) returns true,
 * and it always clears mCall afterward.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.cancelrouteBean;
import com.example.dev.zhangzhong.presenter.contract.ICancelRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.ICancelRouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelRoutePresenter implements ICancelRoutePresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<cancelrouteBean> mCall = null;
    private final ICancelRouteView mICancelRouteView;
    private final Activity activity;

    public CancelRoutePresenter(Activity activity, ICancelRouteView iCancelRouteView) {
        this.activity = activity;
        this.mICancelRouteView = iCancelRouteView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void cancelrouteAsyncTask(String shunfengche_id, String uid, String sid) {
        // The route id leads the argument list, before uid and sid, and it is sent exactly as
        // given.
        mCall = ApiClient.service.cancelroute(shunfengche_id, uid, sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<cancelrouteBean>() {
            @Override
            public void onResponse(Call<cancelrouteBean> call, Response<cancelrouteBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Called for any HTTP reply, including error statuses, in which case
                    // response.body() is null.
                    mICancelRouteView.onCancelRouteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<cancelrouteBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Any exception raised while sending the request or reading its reply is
                    // forwarded as is.
                    mICancelRouteView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
