/*
 * Account screen that shows the stored phone number and links to two further screens. The phone
 * row opens UpdatePhoneAty, and the password row opens SafetyVerificationAty, which in turn leads
 * to UpdatePswAty. Like the other screens here, it pushes itself onto the ActivityManager stack in
 * onCreate and pops itself in onDestroy.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.BaseActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;

// 安全管理模块
public class SecurityAccountAty extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.security_account_phone)
    TextView securityAccountPhone;
    @Bind(R.id.security_account_phonell)
    LinearLayout securityAccountPhonell;
    @Bind(R.id.security_account_password)
    LinearLayout securityAccountPassword;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_account_aty);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        securityAccountPhonell.setOnClickListener(this);
        securityAccountPassword.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The number is read from the "mobile_phone" preference only here in onCreate, so
        // returning from another screen does not refresh the label.
        securityAccountPhone.setText(PreferenceUtil.getValue("mobile_phone", this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * Back finishes the screen. The other two rows start their activities with no extras and
     * expect no result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.security_account_phonell:
                Intent updatePhone = new Intent(this, UpdatePhoneAty.class);
                startActivity(updatePhone);
                break;
            case R.id.security_account_password:
                Intent safe = new Intent(this, SafetyVerificationAty.class);
                startActivity(safe);
                break;
        }
    }
}
