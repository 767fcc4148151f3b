/*
 * Login screen that checks the entered phone number and password and sends them through
 * LoginPresenter. On success it chains two saved-address requests through GetUsedAddressPresenter
 * before it opens MainActivity. Results come back through the ILoginView and IGetUsedAddressView
 * callbacks implemented here. onLoginStart stores the session and user fields in preferences and
 * calls initUsedAddress, and onGetUserAddressStart uses the address field to tell the first reply
 * from the second. A login can also start without a tap, in onStart, when RegisterActivity returns
 * here after registering; the couple value it brings is held until MainActivity is launched.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.leftActivity.webActivity;
import com.example.dev.zhangzhong.model.api.bean.getusedaddressBean;
import com.example.dev.zhangzhong.model.api.bean.loginBean;
import com.example.dev.zhangzhong.presenter.implement.GetUsedAddressPresenter;
import com.example.dev.zhangzhong.presenter.implement.LoginPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetUsedAddressView;
import com.example.dev.zhangzhong.presenter.view.ILoginView;
import com.example.dev.zhangzhong.util.ClearEditText;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 登录界面
 */
public class LoginActivity extends AutoLayoutActivity implements View.OnClickListener, ILoginView, IGetUsedAddressView {
    /**
     * Stays null unless onStart took it from a registration intent. onGetUserAddressStart passes
     * it on to MainActivity as the couple extra either way.
     */
    private String couple=null;
    /**
     * Step of the address chain. initUsedAddress sets it to 1 before the first request, and the
     * first reply sets it to 2 before the second, so the reply handler knows whether to store the
     * home or the company address. Any other value matches no case, and the reply is then ignored.
     */
    private int address;
    @Bind(R.id.login_Input_Account)
    ClearEditText login_Input_Account;
    @Bind(R.id.login_Input_Password)
    ClearEditText login_Input_Password;
    @Bind(R.id.forger_Password)
    TextView forger_Password;
    @Bind(R.id.new_Register)
    TextView new_Register;
    @Bind(R.id.login_Button)
    TextView login_Button;
    @Bind(R.id.user_Agreement)
    LinearLayout user_Agreement;
    private LoginPresenter loginPresenter;
    private GetUsedAddressPresenter getUsedAddressPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //清空当前路线记录
        PreferenceUtil.setEdit("nowmyroute", "", getBaseContext());
        // Registered with the app's activity stack here and removed again in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        if (PreferenceUtil.getValue("mobile_phone",LoginActivity.this)!=null){
            //默认填入上次登录的手机号
            login_Input_Account.setText(PreferenceUtil.getValue("mobile_phone",LoginActivity.this));
        }
        // One listener, this activity, serves all four views; onClick tells them apart by id.
        forger_Password.setOnClickListener(this);
        new_Register.setOnClickListener(this);
        login_Button.setOnClickListener(this);
        user_Agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forger_Password://忘记密码
                startActivity(new Intent(LoginActivity.this,ResetPasswordActivity.class));
                break;
            case R.id.new_Register://新用户注册
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
            case R.id.login_Button://登录
                String mobile_phone = login_Input_Account.getText().toString();
                String password = login_Input_Password.getText().toString();
                // Checks run in order, and only the first failure is shown: empty password, then
                // empty phone, then a phone failing isMobileNO. For example, an empty password
                // with an empty phone shows only the password toast.
                if (StringUtils.isEmpty(password)) {
                    //密码不能为空
                    ToastUtil.getToast(LoginActivity.this,R.string.pass_not_empty);
                } else if (StringUtils.isEmpty(mobile_phone)) {
                    //用户名不能为空
                    ToastUtil.getToast(LoginActivity.this,R.string.user_not_empty);
                } else if (!StringUtils.isMobileNO(mobile_phone)) {
                    //手机号不合法
                    Toast.makeText(LoginActivity.this, R.string.phone_right, Toast.LENGTH_SHORT).show();
                } else {
                    // A new presenter is created on each tap; the outcome arrives in onLoginStart
                    // or onAccessTokenError.
                    loginPresenter = new LoginPresenter(LoginActivity.this,this);
                    loginPresenter.loginAsyncTask("android",mobile_phone,password);
                }
                break;
            case R.id.user_Agreement://服务协议
                // Opens the service agreement page in webActivity, passing its address as the url
                // extra.
                Intent intent = new Intent(this,webActivity.class);
                intent.putExtra("url","http://agreement.example/html/");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //activity管理类
        ActivityManager.getScreenManager().popActivity(this);
        // Nulls the bound view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(getBaseContext(),"网络请求失败，请重新请求");
    }

    @Override
    public void onGetUserAddressStart(@NonNull getusedaddressBean mgetUserAddress) {
        // A reply whose succeed is not 1 shows its error text and ends the chain, so MainActivity
        // is not opened.
        if (mgetUserAddress.getSucceed() == 1) {
            switch (address){
                case 1:
                    // A null address_common writes empty strings to the three home keys, so no
                    // older home values remain.
                    if (mgetUserAddress.getAddress_common()==null){
                        PreferenceUtil.setEdit("homeaddress", "", getBaseContext());//家
                        PreferenceUtil.setEdit("homelat", "", getBaseContext());
                        PreferenceUtil.setEdit("homelon", "", getBaseContext());
                    }else {
                        PreferenceUtil.setEdit("homeaddress", mgetUserAddress.getAddress_common().getAddress(), getBaseContext());//家
                        PreferenceUtil.setEdit("homelat", mgetUserAddress.getAddress_common().getLat(), getBaseContext());
                        PreferenceUtil.setEdit("homelon", mgetUserAddress.getAddress_common().getLon(), getBaseContext());
                    }
                    // address must be 2 before the second request goes out. Its reply is handled
                    // by this same method, and the switch reads address at that point.
                    address = 2;
                    getUsedAddressPresenter = new GetUsedAddressPresenter(this, this);
                    // Uses the same uid and sid that onLoginStart saved; the last argument is "1"
                    // here, against "0" in initUsedAddress.
                    getUsedAddressPresenter.getusedaddressAsyncTask(PreferenceUtil.getValue("uid", LoginActivity.this),
                            PreferenceUtil.getValue("sid", LoginActivity.this),"1");
                    break;
                case 2:
                    if (mgetUserAddress.getAddress_common()==null){
                        PreferenceUtil.setEdit("companyaddress", "", getBaseContext());//公司
                        PreferenceUtil.setEdit("companylat", "", getBaseContext());
                        PreferenceUtil.setEdit("companylon", "", getBaseContext());
                    }else {
                        PreferenceUtil.setEdit("companyaddress", mgetUserAddress.getAddress_common().getAddress(), getBaseContext());//公司
                        PreferenceUtil.setEdit("companylat", mgetUserAddress.getAddress_common().getLat(), getBaseContext());
                        PreferenceUtil.setEdit("companylon", mgetUserAddress.getAddress_common().getLon(), getBaseContext());
                    }
                    /**
                     * 登录成功，进入主界面
                     */
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // couple is null for an ordinary login, and holds the value from the
                    // registration intent after onStart's automatic login.
                    intent.putExtra("couple",couple);
                    startActivity(intent);
                    // finish removes the login screen, so pressing back in MainActivity does not
                    // return to it.
                    finish();
                    break;
            }
        }else {
            ToastUtil.getNormalToast(getBaseContext(), mgetUserAddress.getError_desc());
        }
    }

    @Override
    public void onLoginStart(@NonNull loginBean mlogin) {
        // Only succeed == 1 counts as a login. Otherwise the server's error_desc is shown and
        // nothing is stored.
        if (mlogin.getSucceed() == 1) {
            ToastUtil.getNormalToast(getBaseContext(),"登录成功！");
            // The numeric user id becomes a string through concatenation, both for the alias and
            // for the uid key; sid is stored as given.
            MyApplication.getInstance().setJpushAlias(mlogin.getUser().getId() + "");//设置极光推送别名
            PreferenceUtil.setEdit("uid", mlogin.getUser().getId() + "", getBaseContext());
            PreferenceUtil.setEdit("sid", mlogin.getSid(), getBaseContext());
            PreferenceUtil.setEditB("isLogin", true, getBaseContext());
            //设置用户名字
            PreferenceUtil.setEdit("nickname", mlogin.getUser().getNickname(), getBaseContext());
            PreferenceUtil.setEdit("sex", mlogin.getUser().getGender() + "", getBaseContext());
            PreferenceUtil.setEdit("age", mlogin.getUser().getAge() + "", getBaseContext());
            // Saving mobile_phone here is what lets onCreate prefill the account field on the next
            // launch.
            PreferenceUtil.setEdit("mobile_phone",mlogin.getUser().getMobile_phone(),getBaseContext());
            PreferenceUtil.setEdit("avator",mlogin.getUser().getAvatar().getThumb(),getBaseContext());
            //请求常用地址
            initUsedAddress();
        } else {
            ToastUtil.getNormalToast(getBaseContext(),mlogin.getError_desc());
        }
    }
    /**
     * Starts the address chain. It sets address to 1, then asks for the addresses with the uid and
     * sid that onLoginStart has just saved, so it must run after those keys are written.
     */
    public void initUsedAddress() {
        address = 1;
        getUsedAddressPresenter = new GetUsedAddressPresenter(this, this);
        getUsedAddressPresenter.getusedaddressAsyncTask(PreferenceUtil.getValue("uid", LoginActivity.this),
                                                            PreferenceUtil.getValue("sid",LoginActivity.this),"0");
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Only RegisterActivity.backToHome sets this extra to 1. The login is then sent once with
        // the phone and password it passed, without the field checks in onClick.
        if (getIntent().getIntExtra("first_Register",0) ==1){
            // Removing the flag keeps a later onStart, such as on return from another screen, from
            // sending the login again.
            getIntent().removeExtra("first_Register");
            // Held in the field until onGetUserAddressStart forwards it to MainActivity.
            couple = getIntent().getStringExtra("couple");
            loginPresenter = new LoginPresenter(LoginActivity.this,this);
            loginPresenter.loginAsyncTask("android",getIntent().getStringExtra("phone"),getIntent().getStringExtra("password"));
        }
    }
}
