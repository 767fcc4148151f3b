/*
 * Wallet menu: onCreate binds the views, registers the screen with ActivityManager and sets one
 * click listener on the back control and the three entries. onClick closes the screen or opens the
 * matching sub-screen; onDestroy removes the screen from ActivityManager again.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class myWalletActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Bind({R.id.security_account_password})
    LinearLayout security_account_password;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;

    @Bind(R.id.security_account_password2)
    LinearLayout security_account_password2;
    @Bind(R.id.security_account_password3)
    LinearLayout security_account_password3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        iv_back.setOnClickListener(this);
        // All three entries share this activity as their listener, so onClick must tell them apart
        // by view id.
        security_account_password.setOnClickListener(this);
        security_account_password2.setOnClickListener(this);
        security_account_password3.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.security_account_password:
                // The first entry opens MyRestPrice_Activity, the second opens the coupon list in
                // couplelistActivity, and the third opens InvoicesActivity; each starts on top of
                // this screen, so Back returns here.
                startActivity(new Intent(this,MyRestPrice_Activity.class));
                break;
            case R.id.security_account_password2:
                startActivity(new Intent(this,couplelistActivity.class));
                break;
            case R.id.security_account_password3:
                startActivity(new Intent(this,InvoicesActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);

    }

}
