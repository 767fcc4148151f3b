/*
 * Sends a single order_id to the noanswer endpoint and reports the resulting noanswerBean to an
 * INoanswerView. It sends no uid or sid, only the order id. A CustomProgressDialog spans the
 * request. Both callbacks stop the dialog and call the view only when ActivityUtils.isAlive
 * accepts the activity, and both then clear mCall.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.noanswerBean;
import com.example.dev.zhangzhong.presenter.contract.INoanswerPresenter;
import com.example.dev.zhangzhong.presenter.view.INoanswerView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoAnswerPresenter implements INoanswerPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<noanswerBean> mCall = null;
    private final INoanswerView mINoanswerView;

    public NoAnswerPresenter(Activity activity,INoanswerView iNoanswerView){
        this.activity = activity;
        this.mINoanswerView = iNoanswerView;

        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void noanswerAsyncTask(String order_id) {
        mCall = ApiClient.service.noanswer(order_id);
        // Showing the dialog before enqueue keeps it in place until a callback stops it.
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<noanswerBean>() {
            @Override
            public void onResponse(Call<noanswerBean> call, Response<noanswerBean> response) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mINoanswerView.onNoanswerStart(response.body());
                }
                // Cleared even when the activity check fails, so the finished call is no longer
                // referenced by this presenter.
                mCall = null;
            }

            @Override
            public void onFailure(Call<noanswerBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mINoanswerView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
