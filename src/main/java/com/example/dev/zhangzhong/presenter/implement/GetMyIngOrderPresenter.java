/*
 * Fetches the user's in-progress order for a uid and sid pair through the shared Retrofit service
 * and passes the outcome to an IGetMyIngOrderView. The request runs asynchronously. Exactly one of
 * the two callbacks forwards either the parsed bean or the Throwable, and only while
 * ActivityUtils.isAlive accepts the activity. Both callbacks then clear the stored call.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.getmyingorderBean;
import com.example.dev.zhangzhong.presenter.contract.IGetMyIngOrderPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetMyIngOrderView;
import com.example.dev.zhangzhong.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyIngOrderPresenter implements IGetMyIngOrderPresenter {
    private final Activity activity;
    private final IGetMyIngOrderView mIGetMyIngOrderView;
    /**
     * Holds the call from the latest request until a callback runs, and is null at all other
     * times.
     */
    private Call<getmyingorderBean> mCall = null;

    public GetMyIngOrderPresenter(Activity activity, IGetMyIngOrderView IGetMyIngOrderView) {
        this.activity = activity;
        this.mIGetMyIngOrderView = IGetMyIngOrderView;
    }

    @Override
    public void getmyingorderAsyncTask(String uid,String sid) {
        mCall = ApiClient.service.getmyingorder(uid,sid);
        mCall.enqueue(new Callback<getmyingorderBean>() {
            @Override
            public void onResponse(Call<getmyingorderBean> call, Response<getmyingorderBean> response) {
                // response.body() is null when the server answers with a non-success HTTP status,
                // so the view can receive null here.
                if (ActivityUtils.isAlive(activity)){
                    mIGetMyIngOrderView.onGetMyIngOrderStart(response.body());
                }
                mCall=null;
            }

            @Override
            public void onFailure(Call<getmyingorderBean> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted, rather than on
                // HTTP error codes.
                if (ActivityUtils.isAlive(activity)){
                    mIGetMyIngOrderView.onAccessTokenError(t);
                }
                mCall=null;
            }
        });

    }
}
