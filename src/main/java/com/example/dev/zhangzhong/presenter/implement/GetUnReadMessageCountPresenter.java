/*
 * Asks the server how many messages the user has not read, for a uid and sid pair, showing a
 * progress dialog meanwhile. getunreadmessagecountAsyncTask opens the dialog and enqueues the
 * call. When the reply or an error arrives, the dialog is stopped and the
 * IGetunreadmessagecountView receives the bean or the Throwable, but only while
 * ActivityUtils.isAlive accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getunreadmessagecountBean;
import com.example.dev.zhangzhong.presenter.contract.IGetUnReadMessageCountPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetunreadmessagecountView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUnReadMessageCountPresenter implements IGetUnReadMessageCountPresenter {

    private final Activity activity;
    private final IGetunreadmessagecountView mIGetunreadmessagecountView;
    private CustomProgressDialog progressDialog = null;
    /**
     * The last enqueued call, reset to null by whichever callback completes it.
     */
    private Call<getunreadmessagecountBean> mCall = null;

    public GetUnReadMessageCountPresenter(Activity activity, IGetunreadmessagecountView view) {
        this.activity = activity;
        this.mIGetunreadmessagecountView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getunreadmessagecountAsyncTask(String uid, String sid) {
        // The service method is getunreadcount, whose name differs from this presenter's method
        // name.
        mCall = ApiClient.service.getunreadcount(uid, sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getunreadmessagecountBean>() {
            @Override
            public void onResponse(Call<getunreadmessagecountBean> call, Response<getunreadmessagecountBean> response) {
                // A non-success HTTP status still lands here, with a null body passed on to the
                // view.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetunreadmessagecountView.onGetUnreadMessageCountStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getunreadmessagecountBean> call, Throwable t) {
                // Failure path. When isAlive is false, the dialog is not stopped and the view is
                // not told; mCall is still cleared.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetunreadmessagecountView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
