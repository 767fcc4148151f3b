/*
 * Retrieves the user's saved addresses for an address_code, together with uid and sid, and shows a
 * progress dialog while the request is pending. The dialog is opened before enqueue, and each
 * callback stops it when ActivityUtils.isAlive accepts the activity. The callback then gives the
 * IGetUsedAddressView either the bean or the Throwable.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getusedaddressBean;
import com.example.dev.zhangzhong.presenter.contract.IGetUsedAddressPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetUsedAddressView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUsedAddressPresenter implements IGetUsedAddressPresenter {
    private final Activity activity;
    private final IGetUsedAddressView mIGetUsedAddressView;
    private CustomProgressDialog progressDialog = null;
    /**
     * Pending call, null once a callback has run.
     */
    private Call<getusedaddressBean> mCall = null;

    public GetUsedAddressPresenter(Activity activity, IGetUsedAddressView view) {
        this.activity = activity;
        this.mIGetUsedAddressView = view;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void getusedaddressAsyncTask(String uid, String sid, String address_code) {
        // Arguments are positional: uid, sid, address_code must match the order of getusedaddress.
        mCall = ApiClient.service.getusedaddress(uid, sid, address_code);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<getusedaddressBean>() {
            @Override
            public void onResponse(Call<getusedaddressBean> call, Response<getusedaddressBean> response) {
                // The view method is onGetUserAddressStart, and it receives response.body(), which
                // is null for a non-success status.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetUsedAddressView.onGetUserAddressStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<getusedaddressBean> call, Throwable t) {
                // Network or conversion errors close the dialog and then reach onAccessTokenError.
                if (ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mIGetUsedAddressView.onAccessTokenError(t);
                }
                mCall = null;
            }
        });
    }
}
