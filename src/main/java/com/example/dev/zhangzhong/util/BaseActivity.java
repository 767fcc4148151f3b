package com.example.dev.zhangzhong.util;

import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 设置、账户安全等界面的基类
 */
public class BaseActivity extends AutoLayoutActivity {
}
