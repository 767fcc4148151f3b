/*
 * Requests the user's route list and keeps a CustomProgressDialog open until the reply arrives.
 * The is_driver flag travels as a string next to uid and sid. Retrofit delivers the callbacks on
 * the Android main thread. Each callback, when ActivityUtils.isAlive accepts the activity, stops
 * the dialog before it passes the result or the Throwable to the IGetMyRouteListView.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;
import com.example.dev.zhangzhong.presenter.contract.IGetMyRouteListPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetMyRouteListView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyRouteListPresenter implements IGetMyRouteListPresenter {
    private final Activity activity;
    private final IGetMyRouteListView mIGetMyRouteListView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Replaced by every new request and set to null by whichever callback finishes it.
     */
    private Call<getmyroutelistBean> mCall = null;

    public GetMyRouteListPresenter(Activity activity, IGetMyRouteListView view) {
        this.activity = activity;
        this.mIGetMyRouteListView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getmyroutelistAsyncTask(String uid, String sid, String is_driver) {
        // Arguments are positional, so uid, sid, is_driver must stay in the order getmyroutelist
        // declares them.
        mCall = ApiClient.service.getmyroutelist(uid, sid, is_driver);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getmyroutelistBean>() {
            @Override
            public void onResponse(Call<getmyroutelistBean> call, Response<getmyroutelistBean> response) {
                // The dialog is stopped before the view runs, so the view's own UI changes are not
                // hidden behind it.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGetMyRouteListView.onGetMyRouteListStart(response.body());
                }
                mCall=null;
            }

            @Override
            public void onFailure(Call<getmyroutelistBean> call, Throwable t) {
                // Failure path. The same isAlive guard applies, so with a dead activity nothing
                // visible happens.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGetMyRouteListView.onAccessTokenError(t);
                }
                mCall=null;
            }
        });
    }
}
