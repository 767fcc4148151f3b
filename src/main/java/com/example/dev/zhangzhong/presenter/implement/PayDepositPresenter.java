/*
 * Submits a deposit payment for an order with uid, sid, order_id and pay_code and passes the
 * paydepositBean back to an IPayDepositView. A progress dialog is shown once the call is built,
 * and the call is then enqueued. The callback that fires stops the dialog and notifies the view,
 * and it does neither when the activity is no longer reported alive.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.paydepositBean;
import com.example.dev.zhangzhong.presenter.contract.IPayDepositPresenter;
import com.example.dev.zhangzhong.presenter.view.IPayDepositView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayDepositPresenter implements IPayDepositPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private Call<paydepositBean> mCall = null;
    private final IPayDepositView mIPayDepositView;

   public PayDepositPresenter(Activity activity,IPayDepositView iPayDepositView){
       this.activity = activity;
       this.mIPayDepositView = iPayDepositView;
       progressDialog = new CustomProgressDialog(activity);
   }

    @Override
    public void paydepositAsyncTask(String uid, String sid, String order_id, String pay_code) {

       // Each invocation builds a fresh Call, since a Retrofit Call can be enqueued only once.
       mCall = ApiClient.service.paydeposit(uid,sid,order_id,pay_code);
       progressDialog.createDialog(activity);

       mCall.enqueue(new Callback<paydepositBean>() {
           @Override
           public void onResponse(Call<paydepositBean> call, Response<paydepositBean> response) {
               if (ActivityUtils.isAlive(activity)){
                   progressDialog.stopProgressDialog();
                   // A non-2xx reply reaches here with a null body, which the view receives
                   // unchanged.
                   mIPayDepositView.onPaydepositStart(response.body());
               }
               mCall =null;
           }

           @Override
           public void onFailure(Call<paydepositBean> call, Throwable t) {
               if (ActivityUtils.isAlive(activity)){
                   progressDialog.stopProgressDialog();
                   mIPayDepositView.onAccessTokenError(t);

               }
               mCall = null;
           }
       });

    }
}
