/*
 * Posts an evaluation (rank and content) for an order and reports the server's reply to an
 * IEvaluteView. evaluteAsyncTask builds the call via ApiClient.service, shows the progress dialog
 * and enqueues it. The callbacks hide the dialog and forward the body or the Throwable to the view
 * only if ActivityUtils.isAlive confirms the activity is alive; either way they drop the stored
 * call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.evaluteBean;
import com.example.dev.zhangzhong.presenter.contract.IEvalutePresenter;
import com.example.dev.zhangzhong.presenter.view.IEvaluteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvalutePresenter implements IEvalutePresenter {

    private final IEvaluteView mIEvaluteView;
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<evaluteBean> mCall = null;

    public EvalutePresenter(Activity activity, IEvaluteView mIEvaluteView) {
        this.activity = activity;
        this.mIEvaluteView = mIEvaluteView;
        progressDialog = new CustomProgressDialog(activity);
    }


    @Override
    public void evaluteAsyncTask(String order_id, String rank, String content, String uid, String sid) {
        // Arguments keep the method's order, with order_id first and uid and sid last, and rank
        // goes over as a string.
        mCall = ApiClient.service.evalute(order_id,rank,content,uid,sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<evaluteBean>() {
            @Override
            public void onResponse(Call<evaluteBean> call, Response<evaluteBean> response) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // Non-2xx responses arrive here too, with body() null.
                    mIEvaluteView.onEvaluteStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<evaluteBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIEvaluteView.onAccessTokenError(t);
                }
                // Reset after failure as well, so no finished call stays referenced.
                mCall = null;
            }
        });
    }
}
