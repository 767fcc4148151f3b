/*
 * Screen with two rows and a back button: both rows open UpdatePswAty and differ only in the int
 * extra "type", and back finishes the screen. The activity pushes itself onto the ActivityManager
 * stack in onCreate and pops itself in onDestroy. Its three view fields are filled by the
 * generated binder.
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

// 安全管理密码模块
public class SafetyVerificationAty extends AutoLayoutActivity implements View.OnClickListener {

    @Bind(R.id.safe_verification_oldpsw)
    LinearLayout safeVerificationOldpsw;
    @Bind(R.id.safe_verification_phone)
    LinearLayout safeVerificationPhone;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_verification_aty);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout. The listeners below are set only after binding, once the fields are
        // non-null.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        safeVerificationOldpsw.setOnClickListener(this);
        safeVerificationPhone.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * Dispatches on the clicked view's id: the safe_verification_oldpsw row sends type 1 and the
     * safe_verification_phone row sends type 2, so UpdatePswAty must branch on that value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.safe_verification_oldpsw:
                Intent pswAty = new Intent(this, UpdatePswAty.class);
                pswAty.putExtra("type", 1);
                startActivity(pswAty);
                break;
            case R.id.safe_verification_phone:
                Intent phoneReset = new Intent(this, UpdatePswAty.class);
                phoneReset.putExtra("type", 2);
                startActivity(phoneReset);
                break;
        }
    }
}
