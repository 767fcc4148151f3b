/*
 * Runs a multi-step password change. The launch extra decides whether the user first proves
 * identity by typing the old password or by a code sent to the bound phone, and a passed check in
 * either step hides that section and reveals the new-password section. Each button press builds a
 * fresh presenter with an anonymous callback, and the callbacks share the activity's views, the
 * saved old password and the countdown timer. Every server reply handled here treats an
 * authorization-expired error by clearing the stored login and returning to the login screen, and
 * a successful change closes the activity.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.dev.zhangzhong.model.api.bean.changepswBean;
import com.example.dev.zhangzhong.model.api.bean.sendMessageBean;
import com.example.dev.zhangzhong.model.api.bean.yanzhengpswBean;
import com.example.dev.zhangzhong.model.api.bean.yanzhengverifycodeBean;
import com.example.dev.zhangzhong.presenter.implement.ChangePswPresenter;
import com.example.dev.zhangzhong.presenter.implement.ResetPasswordPresenter;
import com.example.dev.zhangzhong.presenter.implement.SendMessagePresenter;
import com.example.dev.zhangzhong.presenter.implement.YanZhengPswPresenter;
import com.example.dev.zhangzhong.presenter.implement.YanZhengVerifyCodePresenter;
import com.example.dev.zhangzhong.presenter.view.IChangePswView;
import com.example.dev.zhangzhong.presenter.view.ISendMessageView;
import com.example.dev.zhangzhong.presenter.view.IYanZhengPswView;
import com.example.dev.zhangzhong.presenter.view.IYanzhengverifycodeView;
import com.example.dev.zhangzhong.util.ClearEditText;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class UpdatePswAty extends AutoLayoutActivity implements View.OnClickListener{

    @Bind(R.id.updatepsw_oldpsw)
    ClearEditText updatepswOldpsw;
    @Bind(R.id.updatepsw_oldpsw_commit)
    TextView updatepswOldpswCommit;
    @Bind(R.id.updatepsw_oldpswll)
    LinearLayout updatepswOldpswll;
    @Bind(R.id.updatepsw_newpsw)
    ClearEditText updatepswNewpsw;
    @Bind(R.id.updatepsw_renewpsw)
    ClearEditText updatepswRenewpsw;
    @Bind(R.id.updatephone_password_commit)
    TextView updatephonePasswordCommit;
    @Bind(R.id.updatepsw_newpswll)
    LinearLayout updatepswNewpswll;
    @Bind(R.id.updatepsw_phone)
    TextView updatepswPhone;
    @Bind(R.id.updatepsw_phoneyzm)
    ClearEditText updatepswPhoneyzm;
    @Bind(R.id.updatepsw_phone_obtain)
    TextView updatepswPhoneObtain;
    @Bind(R.id.updatepsw_phone_commit)
    TextView updatepswPhoneCommit;
    @Bind(R.id.updatepsw_phonell)
    LinearLayout updatepswPhonell;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    /**
     * Presenters are recreated on each button press, so these fields only hold the most recent
     * one.
     */
    ChangePswPresenter changepwdPresenter;
    YanZhengPswPresenter yanZhengPswPresenter;
    /**
     * Holds the old password captured when the old-password step is submitted, and is later sent
     * as the old password in the change request; on the phone-code path it is never assigned and
     * stays null.
     */
    String old;
    //时间计数器
    private TimeCount time;
    private SendMessagePresenter yanZhengPresenter;
    YanZhengVerifyCodePresenter yanZhengJCPresenter;
    private ResetPasswordPresenter resetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_psw_aty);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        updatepswPhoneObtain.setOnClickListener(this);
        updatepswPhoneCommit.setOnClickListener(this);
        updatepswOldpswCommit.setOnClickListener(this);
        updatephonePasswordCommit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        Intent intent = getIntent();
        // type selects the verification path: 1 shows the old-password section, 2 shows the
        // phone-code section with the masked number, and any other value, including a missing
        // extra read as 0, leaves the section visibility set by the layout.
        int type = intent.getIntExtra("type", 0);
        // The number is read and split before the type check, so at least four stored characters
        // are needed even when type is 1; for example, 13812345678 splits into 138 and 5678.
        String phone =  PreferenceUtil.getValue("mobile_phone",this);
        String phone1 = phone.substring(0, 3);
        String phone2 = phone.substring(phone.length() - 4, phone.length());
        if(type == 1){
            updatepswOldpswll.setVisibility(View.VISIBLE);
            updatepswPhonell.setVisibility(View.GONE);
        }else if(type == 2){
            updatepswPhone.setText("您绑定的手机号为"+phone1 + "****" + phone2);
            updatepswOldpswll.setVisibility(View.GONE);
            updatepswPhonell.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.updatepsw_oldpsw_commit:
                // The text is kept in old before the request so that the later change request can
                // reuse it once the check passes.
                String oldpsw = updatepswOldpsw.getText().toString();
                old = oldpsw;
                yanZhengPswPresenter = new YanZhengPswPresenter(this, new IYanZhengPswView() {
                    @Override
                    public void onAccessTokenError(Throwable e) {
                        ToastUtil.getNormalToast(UpdatePswAty.this, "网络请求失败，请检查网络");
                    }

                    @Override
                    public void onYanzhengPswStart(@NonNull yanzhengpswBean call) {
                        // On success the old-password section is swapped for the new-password
                        // section; no password change is sent until that section is submitted.
                        if (call.getSucceed() == 1) {
                            updatepswOldpswll.setVisibility(View.GONE);
                            updatepswNewpswll.setVisibility(View.VISIBLE);
                        }else if (call.getError_desc().equals("授权过期")) {
                            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                            PreferenceUtil.setEdit("uid", "", getBaseContext());
                            PreferenceUtil.setEdit("sid", "", getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }else{
                            // Any other failure shows the server's error text and leaves the
                            // old-password section in place for another try.
                            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                        }
                    }
                });
                // Sends the stored uid and sid with the typed old password; the reply arrives in
                // onYanzhengPswStart above.
                yanZhengPswPresenter.yanzhengpswAsyncTask(PreferenceUtil.getValue("uid", this),PreferenceUtil.getValue("sid", this), oldpsw);

                break;
            case R.id.updatepsw_phone_obtain:
                yanZhengPresenter = new SendMessagePresenter(this, new ISendMessageView() {
                    @Override
                    public void onAccessTokenError(Throwable e) {
                        ToastUtil.getNormalToast(UpdatePswAty.this, "网络请求失败，请检查网络");
                    }

                    @Override
                    public void onsendMessageStart(@NonNull sendMessageBean call) {
                        if (call.getSucceed() == 1) {
                            // Any earlier countdown is cancelled first so that two timers never
                            // update the button at once; the new one runs 60 seconds with 1-second
                            // ticks, and onTick keeps the button disabled for that time.
                            if (time != null) {
                                time.cancel();
                            }
                            time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                            time.start();
                        }else if (call.getError_desc().equals("授权过期")) {
                            ToastUtil.getNormalToast(getBaseContext(),"登陆过期，请重新登陆");
                            PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                            PreferenceUtil.setEdit("uid","",getBaseContext());
                            PreferenceUtil.setEdit("sid","",getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }else{
                            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                        }
                    }
                });
                // Sends the stored uid and sid; the "2" is the same value passed when the code is
                // verified, and the last argument is null.
                yanZhengPresenter.sendMessageAsyncTask(PreferenceUtil.getValue("uid", this),PreferenceUtil.getValue("sid", this),"2",null);
                break;
            case R.id.updatepsw_phone_commit:
                // An empty code is rejected locally with a toast, and no request is made.
                if(updatepswPhoneyzm.getText().toString().equals("")){
                    ToastUtil.getNormalToast(this, "请输入验证码");
                }else{
                    yanZhengJCPresenter = new YanZhengVerifyCodePresenter(this, new IYanzhengverifycodeView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            ToastUtil.getNormalToast(UpdatePswAty.this, "网络请求失败，请检查网络");
                        }

                        @Override
                        public void onYanzhengverifycodeStart(@NonNull yanzhengverifycodeBean call) {
                            // A verified code swaps the phone section for the new-password
                            // section, the same end state as a passed old-password check.
                            if (call.getSucceed() == 1) {
                                updatepswPhonell.setVisibility(View.GONE);
                                updatepswNewpswll.setVisibility(View.VISIBLE);
                            }else if (call.getError_desc().equals("授权过期")) {
                                ToastUtil.getNormalToast(getBaseContext(),"登陆过期，请重新登陆");
                                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                                PreferenceUtil.setEdit("uid","",getBaseContext());
                                PreferenceUtil.setEdit("sid","",getBaseContext());
                                MyApplication.getInstance().setJpushAlias("");
                                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }else{
                                ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                            }
                        }
                    });
                    yanZhengJCPresenter.yanzhengverifycodeAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), "2", updatepswPhoneyzm.getText().toString());
                }
                break;
            case R.id.updatephone_password_commit:
                String newpwd = updatepswNewpsw.getText().toString();
                String renewpwd = updatepswRenewpsw.getText().toString();
                // Checks in order: first that the new password is not empty, then that it matches
                // the repeat field exactly; a mismatch clears only the repeat field so the user
                // retypes it.
                if(!StringUtils.isEmpty(newpwd)){
                    if(!renewpwd.equals(newpwd)){
                        ToastUtil.getToast(getBaseContext(), R.string.double_password_distinctive);
                        updatepswRenewpsw.setText("");
                    }else{
                        changepwdPresenter = new ChangePswPresenter(this, new IChangePswView() {
                            @Override
                            public void onAccessTokenError(Throwable e) {
                                ToastUtil.getNormalToast(UpdatePswAty.this, "网络请求失败，请检查网络");
                            }

                            @Override
                            public void onChangePswStart(@NonNull changepswBean call) {
                                // Success closes this screen; a failure first shows the server's
                                // error text, and only an authorization-expired reply also clears
                                // the login and goes through backToHome.
                                if(call.getSucceed() == 1){
                                    finish();
                                }else{
                                    ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                                    if(call.getError_desc().equals("授权过期")){
                                        PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                                        PreferenceUtil.setEdit("uid","",getBaseContext());
                                        PreferenceUtil.setEdit("sid","",getBaseContext());
                                        MyApplication.getInstance().setJpushAlias("");
                                        backToHome();
                                    }
                                }
                            }
                        });
                        changepwdPresenter.changepswAsyncTask(PreferenceUtil.getValue("uid",this),PreferenceUtil.getValue("sid",this),old,newpwd);
                    }
                }else{
                    ToastUtil.getToast(getBaseContext(), R.string.newpass_not_empty);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
        // Cancelling the timer stops onTick and onFinish from updating the send-code button after
        // the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /*返回登录界面*/
    protected void backToHome(){
        // Unlike the other expiry paths, this does not call finish; CLEAR_TASK already removes
        // this activity along with the rest of the task.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 内部类，倒计时
     *
     */
    class TimeCount extends CountDownTimer {
        /**
         * Total length and tick interval are in milliseconds; the only caller passes 60000 and
         * 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Returns the send button to its resting state: original label, orange text, and
            // clickable and enabled again.
            updatepswPhoneObtain.setText("发送验证码");//按钮显示内容
            updatepswPhoneObtain.setTextColor(Color.parseColor("#ff7f00"));
            updatepswPhoneObtain.setClickable(true);// 设置获取验证码按钮可点击
            updatepswPhoneObtain.setEnabled(true);// 设置获取验证码按钮可点击
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick reapplies the grey text and the disabled state, so the button stays
            // unusable for the whole countdown.
            updatepswPhoneObtain.setTextColor(Color.parseColor("#666666"));
            updatepswPhoneObtain.setClickable(false);// 设置获取验证码按钮不可点击
            updatepswPhoneObtain.setEnabled(false);// 设置获取验证码按钮不可点击
            // Shows whole seconds left, truncated, so 59,400 ms remaining displays as 59; the
            // number drops by about one each second until onFinish resets the label.
            updatepswPhoneObtain.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }
}
