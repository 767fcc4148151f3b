/*
 * Shows the signed-in user's stored phone number with its middle digits masked and offers two
 * actions: back closes the screen, and commit opens UpdatePhone2Aty and closes this one. The
 * activity registers with the shared ActivityManager on creation and deregisters on destruction.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class UpdatePhoneAty extends AutoLayoutActivity implements View.OnClickListener{

    @Bind(R.id.updatephone_phone)
    TextView updatephonePhone;
    @Bind(R.id.updatephone_commit)
    TextView updatephoneCommit;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_aty);
        ButterKnife.bind(this);
        // Matched by popActivity in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        updatephoneCommit.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Masks everything except the first three and last four characters, so a stored
        // 13812345678 becomes 138****5678; both substrings need at least four stored characters.
        String phone = PreferenceUtil.getValue("mobile_phone", this);
        String phone1 = phone.substring(0, 3);
        String phone2 = phone.substring(phone.length() - 4, phone.length());
        updatephonePhone.setText("您当前的手机号为" + phone1 + "****" + phone2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.updatephone_commit:
                startActivity(new Intent(this,UpdatePhone2Aty.class));
                // Finishing here means pressing back on the next screen skips this one.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
