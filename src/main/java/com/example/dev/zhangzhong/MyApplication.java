/*
 * Runs once when the process starts. It stores the singleton, initialises the shared ImageLoader
 * with its default configuration, and starts JPush. The static num counter and setJpushAlias are
 * for other classes to use after startup.
 */
package com.example.dev.zhangzhong;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化图片加载和极光推送
 */
public class MyApplication extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null if it is called before the
     * Application has been created.
     */
    private static MyApplication instance;
    /**
     * 桌面角标上的推送条数，MyEnergeReceiver 每收到一条加一
     */
    public static int num = 0;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before the two library inits, so anything those inits trigger
        // can already reach getInstance.
        instance = this;
        // ImageLoader is a process-wide singleton and must be initialised before any screen asks
        // it to display an image, which is why the Application does it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }

    /**
     * 设置极光推送别名（用户id），传空串即清除
     */
    public void setJpushAlias(String alias) {
        JPushInterface.setAlias(this, alias);
    }
}
