/*
 * Queries the getrestmoney endpoint for uid and sid and hands the queryrestmoneyBean to an
 * IQueryRestMoneyView. The presenter owns one CustomProgressDialog created with the activity, and
 * each query shows it before enqueueing. The Retrofit callback stops the dialog and calls
 * onQueryRestMoneyStart or onAccessTokenError, but only while ActivityUtils.isAlive accepts the
 * activity.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.queryrestmoneyBean;
import com.example.dev.zhangzhong.presenter.contract.IQueryRestMoneyPresenter;
import com.example.dev.zhangzhong.presenter.view.IQueryRestMoneyView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryRestMoneyPresenter implements IQueryRestMoneyPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    /**
     * References the pending request until one of its callbacks resets it to null.
     */
    private Call<queryrestmoneyBean> mCall = null;
    private final IQueryRestMoneyView mIQueryRestMoneyView;


    public QueryRestMoneyPresenter(Activity activity,IQueryRestMoneyView iQueryRestMoneyView){
        this.activity = activity;
        this.mIQueryRestMoneyView = iQueryRestMoneyView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void queryrestmoneyAsyncTask(String uid, String sid) {
       mCall = ApiClient.service.getrestmoney(uid,sid);
       progressDialog.createDialog(activity);

       mCall.enqueue(new Callback<queryrestmoneyBean>() {
           @Override
           public void onResponse(Call<queryrestmoneyBean> call, Response<queryrestmoneyBean> response) {
               // The activity check guards both the dialog and the view, so when it fails the
               // reply is dropped without touching either.
               if (ActivityUtils.isAlive(activity)){
                   progressDialog.stopProgressDialog();
                   mIQueryRestMoneyView.onQueryRestMoneyStart(response.body());
               }
               mCall = null;
           }

           @Override
           public void onFailure(Call<queryrestmoneyBean> call, Throwable t) {
               if (ActivityUtils.isAlive(activity)){
                   progressDialog.stopProgressDialog();
                   mIQueryRestMoneyView.onAccessTokenError(t);
               }
               mCall = null;
           }
       });

    }
}
