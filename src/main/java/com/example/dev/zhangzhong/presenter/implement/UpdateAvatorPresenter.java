/*
 * Uploads a new avatar image as a multipart request, together with the uid and sid stored in
 * preferences, and reports the reply to an ILoginView as a loginBean. updateAvatorAsyncTask builds
 * the three request parts, opens the progress dialog made in the constructor and enqueues the
 * call. The callback closes the dialog and forwards the body or the error.
 */
package com.example.dev.zhangzhong.presenter.implement;

import android.app.Activity;

import com.example.dev.zhangzhong.model.api.api.ApiClient;
import com.example.dev.zhangzhong.model.api.bean.loginBean;
import com.example.dev.zhangzhong.presenter.contract.IUpdateAvatorPresenter;
import com.example.dev.zhangzhong.presenter.view.ILoginView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CustomProgressDialog;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAvatorPresenter implements IUpdateAvatorPresenter {
    private final Activity activity;
    private final ILoginView mILoginView;
    private CustomProgressDialog progressDialog = null;
    private Call<loginBean> mCall = null;

    public UpdateAvatorPresenter(Activity activity, ILoginView iLoginView) {
        this.activity = activity;
        this.mILoginView = iLoginView;
        progressDialog = new CustomProgressDialog(activity);
    }

    @Override
    public void updateAvatorAsyncTask(File avator) {
        //创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), avator);
        //MultipartBody.Part  和后端约定好Key，这里的partName是用avatar
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", avator.getName(), requestFile);
        // uid and sid are read from PreferenceUtil at call time, not passed in. Each is wrapped as
        // a body with no media type, so its part carries only the string value, without a
        // Content-Type header.
        RequestBody uid = RequestBody.create(null, PreferenceUtil.getValue("uid",activity));
        RequestBody sid = RequestBody.create(null, PreferenceUtil.getValue("sid",activity));
        mCall = ApiClient.service.updatehead(uid,sid,body);
        progressDialog.createDialog(activity);
        mCall.enqueue(new Callback<loginBean>() {
            @Override
            public void onResponse(Call<loginBean> call, Response<loginBean> response) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    // The upload reply is handed to the view's onLoginStart as a loginBean; it is
                    // null when Retrofit gets a non-2xx status.
                    mILoginView.onLoginStart(response.body());
                }
                mCall = null;
            }

            @Override
            public void onFailure(Call<loginBean> call, Throwable throwable) {
                if(ActivityUtils.isAlive(activity)) {
                    progressDialog.stopProgressDialog();
                    mILoginView.onAccessTokenError(throwable);
                }
                mCall = null;
            }
        });
    }
}
