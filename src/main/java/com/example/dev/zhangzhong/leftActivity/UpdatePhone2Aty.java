/*
 * Two-step phone-number change. In step one the phone panel's commit checks the typed number is
 * non-empty and in mobile format, then asks SendMessagePresenter to send a code to it; on success
 * the phone panel is hidden and the code panel shown. In step two the code panel's commit sends
 * uid, sid, the saved number and the typed code through ChangePhonePresenter; on success the new
 * number is stored under "mobile_phone" and LoginActivity opens in a cleared task. In either step
 * an expired-authorization reply clears login state and returns to login, and other failures show
 * the server's text.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.changephoneBean;
import com.example.dev.zhangzhong.model.api.bean.sendMessageBean;
import com.example.dev.zhangzhong.presenter.implement.ChangePhonePresenter;
import com.example.dev.zhangzhong.presenter.implement.SendMessagePresenter;
import com.example.dev.zhangzhong.presenter.view.IChangePhoneView;
import com.example.dev.zhangzhong.presenter.view.ISendMessageView;
import com.example.dev.zhangzhong.util.ClearEditText;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Serves as the click listener for both commit buttons, which are told apart by view id.
 */
public class UpdatePhone2Aty extends AutoLayoutActivity  implements View.OnClickListener{
    /**
     * Filled by UpdatePhone2Aty$$ViewBinder during ButterKnife.bind in onCreate, so these fields
     * cannot be private.
     */
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.updatephone_phone)
    ClearEditText updatephonePhone;
    @Bind(R.id.updatephone_phone_commit)
    TextView updatephonePhoneCommit;
    @Bind(R.id.updatephone_phonell)
    LinearLayout updatephonePhonell;
    @Bind(R.id.updatephone_yzm)
    ClearEditText updatephoneYzm;
    @Bind(R.id.updatephone_password_commit)
    TextView updatephonePasswordCommit;
    @Bind(R.id.updatephone_passwordll)
    LinearLayout updatephonePasswordll;
    /**
     * Rebuilt on every step-one tap; the field only keeps the latest presenter.
     */
    private SendMessagePresenter yanZhengPresenter;
    /**
     * newPhone holds the number checked in step one. Step two sends this value instead of re-reading the
     * field.
     */
    String newPhone,yzm;
    /**
     * Rebuilt on every step-two tap, in the same way as the step-one presenter.
     */
    private ChangePhonePresenter   updatePhonePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone2_aty);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        // The back button gets its own listener that closes the screen directly.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both commit buttons share onClick, which picks the step by the clicked view's id.
        updatephonePhoneCommit.setOnClickListener(this);
        updatephonePasswordCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.updatephone_phone_commit:
                newPhone=updatephonePhone.getText().toString();
                // Checks run in order (empty, then mobile format); a failed check shows its
                // message and returns before any request is sent.
                if (StringUtils.isEmpty(newPhone)) {
                    ToastUtil.getToast(this, R.string.phone_not_empty);
                    return;
                }
                // 当电话号码格式不正确且不为空时，提示用户重新输入
                else if (!StringUtils.isMobileNO(newPhone)) {
                    Toast.makeText(this, R.string.phone_right,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback runs when the send-code request finishes; only a succeed value of 1
                // moves the screen to step two.
                yanZhengPresenter=new SendMessagePresenter(this, new ISendMessageView() {
                    @Override
                    public void onAccessTokenError(Throwable t) {
                        ToastUtil.getNormalToast(UpdatePhone2Aty.this,"获取验证码失败");
                    }

                    @Override
                    public void onsendMessageStart(@NonNull sendMessageBean call) {
                        if (call.getSucceed()==1){
                            // Showing the code panel and hiding the phone panel exposes the
                            // step-two commit button and hides step one's.
                            updatephonePasswordll.setVisibility(View.VISIBLE);
                            updatephonePhonell.setVisibility(View.GONE);

                        }else if (call.getError_desc().equals("授权过期")) {
                            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                            PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                            PreferenceUtil.setEdit("uid", "", getBaseContext());
                            PreferenceUtil.setEdit("sid", "", getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            UpdatePhone2Aty.this.finish();
                        }else{
                            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
                        }
                    }
                });
                // The session uid and sid are read from preferences at tap time and sent with a
                // fixed "6" argument and the validated number.
                yanZhengPresenter.sendMessageAsyncTask(PreferenceUtil.getValue("uid", this),PreferenceUtil.getValue("sid", this),"6",newPhone);
                break;
            case R.id.updatephone_password_commit:
                // The code is read as typed at tap time and sent with newPhone from step one.
                yzm =updatephoneYzm.getText().toString();
                updatePhonePresenter=new ChangePhonePresenter(this,new IChangePhoneView() {
                    @Override
                    public void onAccessTokenError(Throwable t) {
                        ToastUtil.getNormalToast(UpdatePhone2Aty.this.getBaseContext(),"验证失败！");
                    }

                    @Override
                    public void onChangePhoneStart(@NonNull changephoneBean call) {
                        if (call.getSucceed()==1){
                            // Writes to the same "mobile_phone" key that SettingActivity clears on
                            // logout, so the stored number matches the new binding.
                            PreferenceUtil.setEdit("mobile_phone",newPhone,UpdatePhone2Aty.this.getBaseContext());
                            ToastUtil.getNormalToast(UpdatePhone2Aty.this.getBaseContext(),"手机换绑成功！");
                            // NEW_TASK with CLEAR_TASK removes the current task, this screen
                            // included, so this branch does not call finish.
                            Intent loginIntent = new Intent(UpdatePhone2Aty.this.getBaseContext(), LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);

                        }else if (call.getError_desc().equals("授权过期")) {
                            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                            // The login intent carries no data, so building it before the
                            // preferences are cleared does not change what it opens.
                            Intent loginIntent = new Intent(UpdatePhone2Aty.this.getBaseContext(), LoginActivity.class);
                            PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                            PreferenceUtil.setEdit("uid", "", getBaseContext());
                            PreferenceUtil.setEdit("sid", "", getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            UpdatePhone2Aty.this.finish();
                        }else{
                            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
                        }
                    }
                });
                // Uses newPhone saved in step one rather than reading the phone field again; uid
                // and sid are read fresh from preferences.
                updatePhonePresenter.changephoneAsyncTask(PreferenceUtil.getValue("uid", this),PreferenceUtil.getValue("sid",this),newPhone,yzm);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityManager's stack, matching the push in onCreate.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
