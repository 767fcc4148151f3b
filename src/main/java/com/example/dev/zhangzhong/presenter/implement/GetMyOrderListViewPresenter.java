/*
 * Loads one page of the user's order list and shows a CustomProgressDialog while the request is
 * pending. getorderlistAsyncTask builds the Retrofit call from uid, sid, count and by_no, opens
 * the dialog, then enqueues it. The callback that fires closes the dialog and gives the
 * IGetMyOrderListView either the bean or the Throwable, provided ActivityUtils.isAlive accepts the
 * activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getmyorderlistBean;
import com.example.dev.zhangzhong.presenter.contract.IGetMyOrderListViewPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetMyOrderListView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获得我的订单列表实现
 */

public class GetMyOrderListViewPresenter implements IGetMyOrderListViewPresenter {
    private final Activity activity;
    private final IGetMyOrderListView mIGetMyOrderListView;
    private CustomProgressDialog progressDialog = null;
    private Call<getmyorderlistBean> mCall = null;

    /**
     * The dialog is built once here and reused by every request this presenter makes.
     */
    public GetMyOrderListViewPresenter(Activity activity,IGetMyOrderListView view) {
        this.activity = activity;
        this.mIGetMyOrderListView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getorderlistAsyncTask(String uid, String sid, String count, String by_no) {
        mCall = ApiClient.service.getorderlist(uid, sid, count, by_no);
        // The dialog is opened before enqueue, so it is already showing even if the reply arrives
        // at once.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getmyorderlistBean>() {
            @Override
            public void onResponse(Call<getmyorderlistBean> call, Response<getmyorderlistBean> response) {
                // If isAlive returns false, the dialog is not stopped and the view is not called;
                // only mCall is cleared.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetMyOrderListView.onGetMyOrderListStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getmyorderlistBean> call, Throwable t) {
                // I/O and conversion errors arrive here, and the Throwable is handed to
                // onAccessTokenError unchanged.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetMyOrderListView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
