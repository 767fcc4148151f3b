/*
 * Lets a user reset a password with a phone number, a verification code and a new password, and
 * links to login, registration and the service agreement. onCreate binds the views and sends their
 * clicks through onClick. Asking for a code checks the phone number and calls a presenter; on
 * success it starts a 60 second countdown that keeps the code button disabled. Submitting checks
 * the code and the password and sends them with the saved phoneNumber. onDestroy cancels any
 * countdown still running.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.leftActivity.webActivity;
import com.example.dev.zhangzhong.model.api.bean.registerCodeBean;
import com.example.dev.zhangzhong.model.api.bean.resetPasswordBean;
import com.example.dev.zhangzhong.presenter.implement.RegisterCodePresenter;
import com.example.dev.zhangzhong.presenter.implement.ResetPasswordPresenter;
import com.example.dev.zhangzhong.presenter.view.IRegisterCodeView;
import com.example.dev.zhangzhong.presenter.view.IResetPasswordView;
import com.example.dev.zhangzhong.util.ClearEditText;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 重置密码
 */

public class ResetPasswordActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Countdown that drives the code button. It is null until the first successful code request
     * and is replaced by each later one.
     */
    private TimeCount time;
    /**
     * Captured when a code is requested. commit() sends this value, not a fresh read of the phone
     * field, so editing the number afterwards does not change the submitted one; with no code
     * requested on this screen instance (e.g. after it was recreated) commit() reads the field.
     */
    private String phoneNumber;

    @Bind(R.id.reset_Input_Phone)
    ClearEditText reset_Input_Phone;
    @Bind(R.id.reset_Input_Code)
    ClearEditText reset_Input_Code;
    @Bind(R.id.reset_Get_Code)
    TextView reset_Get_Code;
    @Bind(R.id.reset_Input_Password)
    ClearEditText reset_Input_Password;
    @Bind(R.id.reset_Remember_Password)
    TextView reset_Remember_Password;
    @Bind(R.id.reset_Register)
    TextView reset_Register;
    @Bind(R.id.reset_Password)
    TextView reset_Password;
    @Bind(R.id.reset_User_Agreement)
    LinearLayout reset_User_Agreement;

    /**
     * 获取验证码动作的Presenter
     */
    private RegisterCodePresenter registercodepresenter;

    /**
     * 密码重置动作的Presenter
     */
    private ResetPasswordPresenter resetpasswordpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in it. Listeners are attached only after binding, so the fields are non-null by then.
        setContentView(R.layout.activity_reset_password);
        // 绑定控件
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        // 设置监听事件
        reset_Get_Code.setOnClickListener(this);
        reset_Remember_Password.setOnClickListener(this);
        reset_Register.setOnClickListener(this);
        reset_Password.setOnClickListener(this);
        reset_User_Agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_Get_Code:
                AchieveYzm();
                break;
            case R.id.reset_Remember_Password:
                // 记得密码
                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task before LoginActivity
                // starts, so this screen and every screen beneath it are removed and back does not
                // return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.reset_Register:
                // 跳转到注册界面
                Intent zhuce = new Intent(ResetPasswordActivity.this, RegisterActivity.class);
                startActivity(zhuce);
                finish();
                break;
            case R.id.reset_Password:
                // 重设密码
                commit();
                break;
            case R.id.reset_User_Agreement:
                // 打开服务协议界面
                Intent http = new Intent(ResetPasswordActivity.this, webActivity.class);
                http.putExtra("url", "http://app.carpool.example/html/");
                startActivity(http);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void AchieveYzm() {
        // The field is assigned before the checks below, so phoneNumber holds the text from the
        // most recent tap of the code button even when the checks reject it.
        phoneNumber = reset_Input_Phone.getText().toString();
        // 验证手机号不为空，也是一个正确的手机号
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.getToast(this, R.string.phone_not_empty);
        } else if (!StringUtils.isMobileNO(phoneNumber)) {
            Toast.makeText(this, R.string.phone_right, Toast.LENGTH_SHORT).show();
        } else {

            registercodepresenter = new RegisterCodePresenter(this, new IRegisterCodeView() {
                @Override
                public void onAccessTokenError(Throwable error) {
                    ToastUtil.getNormalToast(getBaseContext(), "网络请求失败，请重新请求");
                }

                @Override
                public void onRegistercodeStart(@NonNull registerCodeBean call) {
                    // Only a succeed value of 1 counts as success. Any other value shows the
                    // server's error text and leaves the button unchanged.
                    if (call.getSucceed() == 1) {
                        // 60 seconds in total, one tick per second; an earlier countdown stops.
                        if (time != null) {
                            // Cancelling the old timer stops two countdowns from writing to the
                            // same button. Without it, the older timer's onFinish could re-enable
                            // the button while the new countdown is still running.
                            time.cancel();
                        }
                        time = new TimeCount(60 * 1000, 1000);
                        time.start();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                    }
                }
            });

            // The request runs asynchronously, and the countdown starts only when the callback
            // reports success, not when the request is sent.
            registercodepresenter.registercodeAsyncTask(phoneNumber, "3");

        }
    }

    /**
     * Checks the code first and then the new password, so a user missing both sees only the code
     * message. The phone number is not checked again here.
     */
    private void commit() {
        // 提交新的密码
        String yzm = reset_Input_Code.getText().toString();
        String newPass = reset_Input_Password.getText().toString();
        if (StringUtils.isEmpty(yzm)) {
            ToastUtil.getToast(this, R.string.yzm_not_empty);
        } else if (StringUtils.isEmpty(newPass)) {
            ToastUtil.getToast(this, R.string.newpass_not_empty);
        } else {
            //开始重置密码
            resetpasswordpresenter = new ResetPasswordPresenter(this, new IResetPasswordView() {
                @Override
                public void onAccessTokenError(Throwable error) {
                    ToastUtil.getNormalToast(getBaseContext(), "网络请求失败，请重新请求");
                }

                @Override
                public void onResetPasswordStart(@NonNull resetPasswordBean call) {
                    // On success backToHome is called; on failure the screen stays open so the
                    // input can be corrected.
                    if (call.getSucceed() == 1) {
                        ToastUtil.getNormalToast(getBaseContext(), "重置成功！");
                        //重置成功，回到登录页面
                        backToHome();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                    }

                }
            });

            // phoneNumber comes from the last AchieveYzm call, not from reset_Input_Phone at this
            // moment, unless no code was requested here.
            if (phoneNumber == null) {
                phoneNumber = reset_Input_Phone.getText().toString();
            }
            resetpasswordpresenter.resetpasswordAsyncTask(phoneNumber, yzm, newPass);
        }
    }

    /**
     * 如果密码重置成功之后，回到登录页面
     */
    protected void backToHome() {
        Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity is already in this task, the activities above it,
        // including this one, are finished and it comes to the front. This method itself never
        // calls finish().
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // reset_Get_Code after the screen is gone.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Counts down in whole seconds on reset_Get_Code and restores the button when time runs out.
     * As an inner class it reaches the activity's bound views directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Runs once after the full period has passed and makes the button clickable again with
            // its default label.
            reset_Get_Code.setText("获取验证码");
            reset_Get_Code.setBackgroundResource(R.drawable.bg_get_code);
            reset_Get_Code.setTextColor(Color.parseColor("#aaaaaa"));
            reset_Get_Code.setClickable(true);
            reset_Get_Code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Every tick keeps the button disabled and grey. The label uses integer division, so
            // 45800 ms left shows 45.
            reset_Get_Code.setBackgroundResource(R.drawable.bg_get_code);
            reset_Get_Code.setTextColor(Color.parseColor("#666666"));
            reset_Get_Code.setClickable(false);
            reset_Get_Code.setEnabled(false);
            reset_Get_Code.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }

}
