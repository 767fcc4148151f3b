/*
 * Sends a sign-out request for a uid and sid pair and passes the server's reply to an
 * ISignOutView. A progress dialog, created once in the constructor, is shown for each
 * signoutAsyncTask call and closed by whichever Retrofit callback arrives.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.signOutBean;
import com.example.dev.zhangzhong.presenter.contract.ISignoutPresenter;
import com.example.dev.zhangzhong.presenter.view.ISignOutView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignOutPresenter implements ISignoutPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final ISignOutView mISignOutView;
    private Call<signOutBean> mCall = null;

    public SignOutPresenter(Activity activity, ISignOutView ISignOutView) {
        this.activity = activity;
        mISignOutView = ISignOutView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void signoutAsyncTask(String uid, String sid) {
        mCall = ApiClient.service.signout(uid,sid);
        // The dialog opens after the call is built and before it is enqueued, so it is already up
        // before either callback can close it.
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<signOutBean>() {
            @Override
            public void onResponse(Call<signOutBean> call, Response<signOutBean> response) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Retrofit gives a null body for a non-2xx status, so the view can receive
                    // null here; only transport or parsing errors go to onFailure.
                    mISignOutView.onSignOutStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<signOutBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISignOutView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }
}
