/*
 * Asks the server for the id of the user's current route and shows a progress dialog while
 * waiting. getnowrouteidAsyncTask opens the dialog and enqueues the call built from uid and sid.
 * Either callback then closes the dialog and passes the bean or the error to the
 * IGetNowRouteIdView, but only while ActivityUtils.isAlive accepts the activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getnowrouteidBean;
import com.example.dev.zhangzhong.presenter.contract.IGetNowRouteIDPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetNowRouteIdView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNowRouteIdPresenter implements IGetNowRouteIDPresenter {
    private final Activity activity;
    private final IGetNowRouteIdView mIGetNowRouteIdView;
    private CustomProgressDialog progressDialog=null;
    /**
     * Call for the request now running, or null once a callback has run.
     */
    private Call<getnowrouteidBean> mCall=null;
    public GetNowRouteIdPresenter(Activity activity,IGetNowRouteIdView view) {
        this.activity=activity;
        this.mIGetNowRouteIdView=view;
        // One dialog instance per presenter, tied to the activity passed in.
        progressDialog=new CustomProgressDialog(activity);
    }

    @Override
    public void getnowrouteidAsyncTask(String uid, String sid) {
        mCall= ApiClient.service.getnowrouteid(uid,sid);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getnowrouteidBean>() {
            @Override
            public void onResponse(Call<getnowrouteidBean> call, Response<getnowrouteidBean> response) {
                // A non-success HTTP status still comes here with a null body, and the view has to
                // handle that null.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGetNowRouteIdView.onGetNowRouteIDStart(response.body());
                }
                mCall=null;
            }

            @Override
            public void onFailure(Call<getnowrouteidBean> call, Throwable t) {
                // Errors skip the view entirely when isAlive rejects the activity, so no message
                // is shown then.
                if (ActivityUtils.isAlive(activity)){
                    progressDialog.stopProgressDialog();
                    mIGetNowRouteIdView.onAccessTokenError(t);
                }
                mCall=null;
            }
        });
    }
}
