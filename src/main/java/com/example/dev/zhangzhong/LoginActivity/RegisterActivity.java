/*
 * Registration screen where the user asks for a verification code for a phone number, then submits
 * phone, code and password. Code requests go through RegisterCodePresenter and end in
 * onRegistercodeStart, which runs the TimeCount countdown on the code button. Registration goes
 * through RegisterPresenter and ends in onRegisterStart, which calls backToHome on success.
 * backToHome opens LoginActivity with the stored phone and password and a first_Register flag, so
 * the login screen logs in without the user typing them again.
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
import com.example.dev.zhangzhong.model.api.bean.registerBean;
import com.example.dev.zhangzhong.model.api.bean.registerCodeBean;
import com.example.dev.zhangzhong.presenter.implement.RegisterCodePresenter;
import com.example.dev.zhangzhong.presenter.implement.RegisterPresenter;
import com.example.dev.zhangzhong.presenter.view.IRegisterCodeView;
import com.example.dev.zhangzhong.presenter.view.IRegisterView;
import com.example.dev.zhangzhong.util.ClearEditText;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 注册界面
 */
public class RegisterActivity extends AutoLayoutActivity implements View.OnClickListener, IRegisterCodeView, IRegisterView {

    @Bind(R.id.register_Input_Phone)
    ClearEditText register_Input_Phone;
    @Bind(R.id.register_Input_Code)
    ClearEditText register_Input_Code;
    @Bind(R.id.register_Get_Code)
    TextView register_Get_Code;
    @Bind(R.id.register_Input_Password)
    ClearEditText register_Input_Password;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.register_To_Login)
    LinearLayout register_To_Login;
    @Bind(R.id.register_User_Agreement)
    LinearLayout register_User_Agreement;
    //注册验证码计时
    private TimeCount time;
    private RegisterCodePresenter registercodepresenter;
    private RegisterPresenter registerPresenter;
    /**
     * password and phoneNumber are read from the inputs when register is tapped. They are kept
     * here because backToHome needs them later, when the asynchronous register reply arrives.
     */
    private String password;
    private String phoneNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        //activity管理类
        ActivityManager.getScreenManager().pushActivity(this);
        register_Get_Code.setOnClickListener(this);
        register.setOnClickListener(this);
        register_To_Login.setOnClickListener(this);
        register_User_Agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_Get_Code://获取验证码
                getYZM();
                break;
            case R.id.register://注册
                // An empty code is checked before an empty password, and only the first failure's
                // toast is shown. Otherwise a new RegisterPresenter sends phone, password, the
                // literal "android" and the code.
                String yanzhengma = register_Input_Code.getText().toString();
                password = register_Input_Password.getText().toString();
                phoneNumber = register_Input_Phone.getText().toString();
                if (StringUtils.isEmpty(yanzhengma)) {
                    ToastUtil.getToast(RegisterActivity.this,R.string.yzm_not_empty);
                } else if (StringUtils.isEmpty(password)) {
                    //密码不能为空
                    ToastUtil.getToast(this,R.string.pass_not_empty);
                } else {
                    registerPresenter = new RegisterPresenter(this, this);
                    registerPresenter.registerAsyncTask(phoneNumber, password, "android", yanzhengma);
                }
                break;
            case R.id.register_To_Login://去登录
                Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task before LoginActivity starts,
                // so this screen and any below it are closed and back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.register_User_Agreement://服务协议
                Intent intent1 = new Intent(RegisterActivity.this,webActivity.class);
                intent1.putExtra("url","http://agreement.example/html/");
                startActivity(intent1);
                break;
            default:break;
        }
    }
    /**
     * 获取验证码
     */
    private void getYZM() {
        // An empty number is checked first, then isMobileNO. Only a number passing both is sent,
        // with "1" as the second argument, and the result arrives in onRegistercodeStart.
        phoneNumber = register_Input_Phone.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)){
            ToastUtil.getToast(RegisterActivity.this,R.string.phone_not_empty);
        }else if (!StringUtils.isMobileNO(phoneNumber)){
            Toast.makeText(RegisterActivity.this, R.string.phone_right, Toast.LENGTH_SHORT).show();
        }else {
            registercodepresenter = new RegisterCodePresenter(this,this);
            registercodepresenter.registercodeAsyncTask(phoneNumber, "1");
        }

    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // Shows one fixed network-failure toast; the Throwable is not read.
        ToastUtil.getNormalToast(getBaseContext(),"网络请求失败，请检查网络");
    }

    @Override
    public void onRegisterStart(@NonNull registerBean mRegister) {
        // On success, the reply's mycoupon value becomes the couple extra, which LoginActivity
        // later hands to MainActivity.
        if (mRegister.getSucceed() == 1) {
            ToastUtil.getNormalToast(getBaseContext(),"注册成功！");
            backToHome(mRegister.getMycoupon());//自动登录
        } else {
            ToastUtil.getNormalToast(getBaseContext(),mRegister.getError_desc());
        }
    }

    @Override
    public void onRegistercodeStart(@NonNull registerCodeBean mRegistercode) {
        if (mRegistercode.getSucceed() == 1) {
            // 60000 ms in total with 1000 ms ticks. The button counts down from about 60 and is
            // enabled again in onFinish; an earlier countdown stops.
            if (time != null) {
                time.cancel();
            }
            time = new TimeCount(60000, 1000);//倒计时开启
            time.start();
        } else {
            ToastUtil.getNormalToast(getBaseContext(),mRegistercode.getError_desc());
        }
    }

    /**
     * 注册成功后返回登录界面自动登录
     */
    protected void backToHome(String couple) {
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task, this one
        // included. The login screen is then launched with this intent, and its onStart reads the
        // extras to log in at once.
        Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //第一次注册吧标志设置为1
        intent.putExtra("first_Register",1);
        // These are the phone and password stored at the last register tap; LoginActivity's
        // onStart sends them to LoginPresenter.
        intent.putExtra("phone",phoneNumber);
        intent.putExtra("password",password);
        intent.putExtra("couple",couple);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //activity管理类
        ActivityManager.getScreenManager().popActivity(this);
        // Stopping the timer keeps its callbacks from touching the code button after the activity
        // is destroyed.
        if (time != null) {
            time.cancel();
        }
    }
    /**
     * Countdown for the code button. Each tick disables the button and shows the whole seconds
     * left, and onFinish restores the label, colour and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the idle label and the #aaaaaa text colour, and accepts clicks again.
            register_Get_Code.setText("获取验证码");
            register_Get_Code.setBackgroundResource(R.drawable.bg_get_code);
            register_Get_Code.setTextColor(Color.parseColor("#aaaaaa"));
            register_Get_Code.setClickable(true);
            register_Get_Code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            register_Get_Code.setBackgroundResource(R.drawable.bg_get_code);
            register_Get_Code.setTextColor(Color.parseColor("#666666"));
            // Both clickable and enabled are set to false, so repeated taps cannot request another
            // code during the countdown.
            register_Get_Code.setClickable(false);
            register_Get_Code.setEnabled(false);
            // Integer division drops the remainder: 59999 ms left shows 59, and 1500 ms shows 1.
            register_Get_Code.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }

}
