/*
 * Fetches a list using only uid and sid and hands it to an ICoupleListView. The constructor stores
 * the activity and view and builds one progress dialog. couplelistAsyncTask builds the Retrofit
 * call, calls createDialog, and enqueues it. On reply or failure, the dialog is stopped and the
 * view called if ActivityUtils.isAlive(activity) is true, and mCall is cleared.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.couplelistBean;
import com.example.dev.zhangzhong.presenter.contract.ICoupleListPresenter;
import com.example.dev.zhangzhong.presenter.view.ICoupleListView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoupleListPresenter implements ICoupleListPresenter {

    private CustomProgressDialog progressDialog = null;
    private Call<couplelistBean> mCall = null;
    private final ICoupleListView mICoupleListView;
    private final Activity activity;

    public CoupleListPresenter(Activity activity, ICoupleListView iCoupleListView) {
        this.activity = activity;
        this.mICoupleListView = iCoupleListView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void couplelistAsyncTask(String uid, String sid) {
        // The request takes only the uid and sid, so repeated calls send identical requests.
        mCall = ApiClient.service.couplelist(uid,sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<couplelistBean>() {
            @Override
            public void onResponse(Call<couplelistBean> call, Response<couplelistBean> response) {
                //请求成功返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // With an error status the list bean arrives as null.
                    mICoupleListView.onCoupleListStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<couplelistBean> call, Throwable t) {
                //请求失败返回消息
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Connection and conversion errors reach the view here.
                    mICoupleListView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
