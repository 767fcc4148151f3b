package com.example.dev.zhangzhong.CityCarActivity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 发布城际路线。暂时只显示带来的路线（date、address_start、address_end），发布由 [intercity] 完成
 */
public class introduced_DifferentCity_Line2 extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivity(this);
        TextView route = new TextView(this);
        if (getIntent().getStringExtra("address_start") != null) {
            route.setText(getIntent().getStringExtra("date") + "\n" + getIntent().getStringExtra("address_start")
                    + " → " + getIntent().getStringExtra("address_end"));
        }
        setContentView(route);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
