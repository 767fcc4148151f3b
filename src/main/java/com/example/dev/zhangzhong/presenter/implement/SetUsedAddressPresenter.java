/*
 * Asks the server to save an address, with its longitude, latitude and address code, for the given
 * uid and sid, and reports the outcome to an ISetUsedAddressView. The constructor makes one
 * progress dialog. Each setusedaddressAsyncTask call builds a Retrofit call, opens that dialog and
 * enqueues the call. Whichever callback runs closes the dialog and passes the result on.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.setusedaddressBean;
import com.example.dev.zhangzhong.presenter.contract.ISetUsedAddressPresenter;
import com.example.dev.zhangzhong.presenter.view.ISetUsedAddressView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetUsedAddressPresenter implements ISetUsedAddressPresenter {
    private final Activity activity;
    private CustomProgressDialog progressDialog = null;
    private final ISetUsedAddressView mISetUsedAddressView;
    /**
     * The request last started; both callbacks set it back to null, so it stays non-null only
     * while a request is pending.
     */
    private Call<setusedaddressBean> mCall = null;

    public SetUsedAddressPresenter(Activity activity, ISetUsedAddressView ISetUsedAddressView) {
        this.activity = activity;
        mISetUsedAddressView = ISetUsedAddressView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void setusedaddressAsyncTask(String uid, String sid,String address,String lon, String lat, String address_code) {
        mCall = ApiClient.service.setusedaddress(uid,sid,address,lon,lat,address_code);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<setusedaddressBean>() {
            @Override
            public void onResponse(Call<setusedaddressBean> call, Response<setusedaddressBean> response) {
                // The dialog and the view are touched only while ActivityUtils.isAlive reports the
                // activity usable; otherwise the result is dropped, but mCall is still cleared
                // below.
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISetUsedAddressView.onSetUsedAddressStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<setusedaddressBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mISetUsedAddressView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }

}
