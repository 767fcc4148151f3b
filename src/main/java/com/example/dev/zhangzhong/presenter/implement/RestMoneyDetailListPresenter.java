/*
 * Fetches a restmoneydetaillistBean for the given uid and sid from the getrestmoneydetaillist
 * endpoint of ApiClient.service. The result or the error is passed to an IRestMoneyDetailListView.
 * The constructor prepares one progress dialog for the activity. Each restmoneydetaillistAsyncTask
 * call shows the dialog and enqueues the request. The callback hides the dialog and notifies the
 * view, provided the activity is still alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.restmoneydetaillistBean;
import com.example.dev.zhangzhong.presenter.contract.IRestMoneyDetailListPresenter;
import com.example.dev.zhangzhong.presenter.view.IRestMoneyDetailListView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestMoneyDetailListPresenter implements IRestMoneyDetailListPresenter {

    private final IRestMoneyDetailListView mIRestMoneyDetailListView;
    private CustomProgressDialog progressDialog  = null;
    private final Activity activity;
    /**
     * Non-null only between enqueue and the callback, since both outcomes reset it.
     */
    private Call<restmoneydetaillistBean> mCall = null;

    public RestMoneyDetailListPresenter(Activity activity, IRestMoneyDetailListView mIRestMoneyDetailListView) {
        this.activity = activity;
        this.mIRestMoneyDetailListView = mIRestMoneyDetailListView;
        // The same dialog instance serves every request this presenter makes.
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void restmoneydetaillistAsyncTask(String uid, String sid) {

        mCall = ApiClient.service.getrestmoneydetaillist(uid,sid);
        // Showing the dialog before enqueue guarantees that the callback which stops it runs after
        // it was created.
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<restmoneydetaillistBean>() {
            @Override
            public void onResponse(Call<restmoneydetaillistBean> call, Response<restmoneydetaillistBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Any HTTP status reaches this branch, and for a non-2xx status Retrofit's
                    // body() is null, so the view may get null instead of a list bean.
                    mIRestMoneyDetailListView.onRestMoneyDetailListStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<restmoneydetaillistBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIRestMoneyDetailListView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
