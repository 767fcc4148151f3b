/*
 * Displays the page whose address arrives in the "url" extra. The page loads inside the screen's
 * WebView, and the back button closes the activity. The activity registers itself with
 * ActivityManager while alive.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 网页界面：打开 url 参数的地址（服务协议、客服等）
 */
public class webActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ActivityManager.getScreenManager().pushActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a plain WebViewClient set, links followed inside the page load in this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The address is loaded as given, with no check for a missing or empty extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view with this listener, so every click closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
