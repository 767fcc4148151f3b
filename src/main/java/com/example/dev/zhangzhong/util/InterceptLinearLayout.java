/*
 * A LinearLayout that claims touches for itself whenever it has a click listener, so the whole row
 * acts as one button. Without a listener it defers to normal interception and the children handle
 * touches as usual.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 整行可点的布局：自己设了点击事件时拦下子控件的触摸（点哪里都算点这一行），否则照常交给子控件
 */
public class InterceptLinearLayout extends LinearLayout {

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the layout intercepts, the children receive no touch events and the layout's own
        // onTouchEvent performs the click.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }
}
