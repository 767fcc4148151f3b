/*
 * Settings screen that sends four rows to their own screens and runs logout through
 * SignOutPresenter. onCreate inflates the layout, binds the views, and registers the activity on
 * ActivityManager's stack; onDestroy takes it off again. A logout tap sends the stored uid and
 * sid, and the answer comes back through an ISignOutView callback. Success wipes the stored
 * session, profile and address keys and reopens LoginActivity in a cleared task. An
 * expired-authorization reply wipes only the login keys, and any other failure shows the server's
 * text.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.signOutBean;
import com.example.dev.zhangzhong.presenter.implement.SignOutPresenter;
import com.example.dev.zhangzhong.presenter.view.ISignOutView;
import com.example.dev.zhangzhong.util.BaseActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields stay package-visible because SettingActivity$$ViewBinder assigns them directly;
     * they are null until ButterKnife.bind runs.
     */
    @Bind(R.id.setting_logout)
    TextView setting_logout;
    @Bind(R.id.setting_security_account)
    LinearLayout setting_security_account;
    @Bind(R.id.setting_useful_Address)
    LinearLayout setting_useful_Address;
    @Bind(R.id.setting_law_clause)
    LinearLayout setting_law_clause;
    @Bind(R.id.setting_about)
    LinearLayout setting_about;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    /**
     * A new presenter is built on every logout tap, so this field only holds the most recent one.
     */
    private SignOutPresenter signoutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the listeners below need the bound fields.
        ButterKnife.bind(this);
        // Pushed here and popped in onDestroy so ActivityManager's stack tracks this screen only
        // while it exists.
        ActivityManager.getScreenManager().pushActivity(this);
        setting_security_account.setOnClickListener(this);
        setting_useful_Address.setOnClickListener(this);
        setting_law_clause.setOnClickListener(this);
        setting_about.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Logout has its own listener rather than the shared onClick, which is why onClick has no
        // case for setting_logout.
        setting_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signoutPresenter = new SignOutPresenter(SettingActivity.this, new ISignOutView() {
                    @Override
                    public void onAccessTokenError(Throwable t) {
                        // Any error the presenter reports here is shown as a network failure, and
                        // no stored values change.
                        ToastUtil.getNormalToast(getBaseContext(),"网络请求失败，请检查网络");
                    }
                    @Override
                    public void onSignOutStart(@NonNull signOutBean call) {
                        // A succeed value of 1 is the only one treated as success; every other
                        // value drops to the error-text checks.
                        if (call.getSucceed()==1){
                            ToastUtil.getToast(getBaseContext(), R.string.logout_success);
                            // Each key is overwritten with an empty string (isLogin with false),
                            // covering the session ids, phone, avatar and saved home and company
                            // addresses with their coordinates.
                            PreferenceUtil.setEdit("uid","",getBaseContext());
                            PreferenceUtil.setEdit("sid","",getBaseContext());
                            PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                            PreferenceUtil.setEdit("mobile_phone","",getBaseContext());
                            PreferenceUtil.setEdit("avator","",getBaseContext());
                            PreferenceUtil.setEdit("homeaddress","",getBaseContext());
                            PreferenceUtil.setEdit("homelat","",getBaseContext());
                            PreferenceUtil.setEdit("homelon","",getBaseContext());
                            PreferenceUtil.setEdit("companyaddress","",getBaseContext());
                            PreferenceUtil.setEdit("companylat","",getBaseContext());
                            PreferenceUtil.setEdit("companylon","",getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            // Unlike the expiry branch, this one does not call finish; the cleared
                            // task started by backToHome removes this screen.
                            backToHome();
                        }else if (call.getError_desc().equals("授权过期")) {
                            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                            PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                            PreferenceUtil.setEdit("uid", "", getBaseContext());
                            PreferenceUtil.setEdit("sid", "", getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            SettingActivity.this.finish();

                        }else{
                            // Any other failure leaves stored values as they are and shows the
                            // server's description.
                            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
                        }
                    }
                });
                // uid and sid are read from preferences at tap time; the request runs
                // asynchronously and its outcome arrives only through the callback above.
                signoutPresenter.signoutAsyncTask(PreferenceUtil.getValue("uid", SettingActivity.this), PreferenceUtil.getValue("sid", SettingActivity.this));
            }
        });
    }
    /**
     * Starts LoginActivity with NEW_TASK and CLEAR_TASK, so the existing task, this screen
     * included, is removed and Back cannot return to settings.
     */
    protected void backToHome() {
        Intent homeIntent=new Intent(this,LoginActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }
    @Override
    public void onClick(View view) {
        // Only the four rows and the back button are registered with this listener; any other id
        // is ignored.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.setting_security_account:
                startActivity(new Intent(SettingActivity.this,SecurityAccountAty.class));
                break;
            case R.id.setting_useful_Address:
                startActivity(new Intent(SettingActivity.this,SetAddress.class));
                break;
            case R.id.setting_law_clause:
                // Both web rows open the same webActivity and differ only in the page address
                // placed in the "url" extra.
                Intent lawClauseIntent = new Intent(SettingActivity.this, webActivity.class);
                lawClauseIntent.putExtra("url", "http://app.example/html/declaration_privacy.html");
                startActivity(lawClauseIntent);
                break;
            case R.id.setting_about:
                Intent aboutIntent = new Intent(SettingActivity.this, webActivity.class);
                aboutIntent.putExtra("url", "http://app.example/html/");
                startActivity(aboutIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the push in onCreate so the stack no longer holds a finished activity.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
