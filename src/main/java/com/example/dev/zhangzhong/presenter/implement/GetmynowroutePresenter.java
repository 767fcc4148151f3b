/*
 * Fetches a route list for uid and sid, together with the is_driver value, and hands the result to
 * an IGetmynowrouteView, showing a progress dialog while the request runs. The constructor binds
 * the activity, the view and one CustomProgressDialog. getmynowrouteAsyncTask builds the Retrofit
 * call, shows the dialog and then enqueues the call. Whichever callback fires hides the dialog and
 * notifies the view, but only while ActivityUtils.isAlive reports the activity alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;
import com.example.dev.zhangzhong.presenter.contract.IGetmynoewroutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetmynowrouteView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetmynowroutePresenter implements IGetmynoewroutePresenter {

    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * Holds the in-flight request; both callbacks reset it to null once the request finishes.
     */
    private Call<getmyroutelistBean> mCall = null;
    private final IGetmynowrouteView mIGetmynowrouteView;

    public GetmynowroutePresenter(Activity activity,IGetmynowrouteView iGetmynowrouteView){
       this.activity = activity;
       this.mIGetmynowrouteView = iGetmynowrouteView;
       progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getmynowrouteAsyncTask(String uid, String sid, String is_driver) {

        mCall = ApiClient.service.getmyroutelist(uid,sid,is_driver);
        progressDialog.createDialog(activity);

        mCall.enqueue(new Callback<getmyroutelistBean>() {
            @Override
            public void onResponse(Call<getmyroutelistBean> call, Response<getmyroutelistBean> response) {
               // A non-2xx reply still lands here, and Retrofit's body() is then null, so the view
               // must accept a null bean.
               if (ActivityUtils.isAlive(activity)){
                   progressDialog.stopProgressDialog();
                   mIGetmynowrouteView.onGetmynowrouteStart(response.body());
               }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getmyroutelistBean> call, Throwable t) {
                if (ActivityUtils.isAlive(activity)) {
                    //关闭加载动画
                    progressDialog.stopProgressDialog();

                    mIGetmynowrouteView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });

    }
}
