/*
 * Keeps one shared stack of open screens: the trip screens push themselves when set up and pop in
 * onDestroy, so the top is the newest screen still open.
 */
package com.example.dev.zhangzhong;

import android.app.Activity;

import java.util.Stack;

/**
 * activity管理类：记录打开的界面，接收推送的地方在最上面的界面弹框
 */
public class ActivityManager {
    private static ActivityManager instance;
    /**
     * Ordered oldest to newest. remove takes the given instance out wherever it sits, so a screen
     * closing under another still leaves.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityManager() {
    }

    public static ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前最上面的界面，没有时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
