package com.example.dev.zhangzhong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 启动界面（主界面）：未登录时去登录
 */
public class MainActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PreferenceUtil.getValueB("isLogin", this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ActivityManager.getScreenManager().pushActivity(this);
        //注册送的优惠券
        String couple = getIntent().getStringExtra("couple");
        if (couple != null) {
            new AlertDialog.Builder(this).setTitle("新用户福利").setMessage(couple)
                    .setPositiveButton("知道了", null).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
