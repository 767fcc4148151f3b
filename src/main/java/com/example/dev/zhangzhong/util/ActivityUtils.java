package com.example.dev.zhangzhong.util;

import android.app.Activity;

public class ActivityUtils {
    /**
     * 界面还在（没有关闭）时才处理请求的回复
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
