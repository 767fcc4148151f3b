/*
 * A subclass handles an owner's answer by implementing onAnswer and calling register. The receiver
 * listens for the "MyAction" broadcast, reads its "content" extra and matches one of two fixed
 * phrases. A match becomes true for agreed or false for refused; other content is ignored.
 */
package com.example.dev.zhangzhong.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 等待车主应答的界面用：MyAllProjectReceiver 把车主应答推送的文字放在 "MyAction" 的 content 里转来
 */
public abstract class DriverAnswerReceiver extends BroadcastReceiver {

    /**
     * 注册到界面上（界面关闭前要 unregisterReceiver）
     */
    public DriverAnswerReceiver register(Context context) {
        // On Android 13 and later, the not-exported flag limits the receiver to broadcasts sent
        // from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, new IntentFilter("MyAction"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, new IntentFilter("MyAction"));
        }
        // Returns this so the caller can keep the reference it later passes to unregisterReceiver.
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra("content");
        // Substring matching is used, and agreement is checked first. Null or unmatched content
        // calls nothing.
        if (content != null && content.contains("同意您的顺风车请求")) {
            onAnswer(true);
        } else if (content != null && content.contains("拒绝您的顺风车请求")) {
            onAnswer(false);
        }
    }

    /**
     * 车主同意或拒绝
     */
    protected abstract void onAnswer(boolean agreed);
}
