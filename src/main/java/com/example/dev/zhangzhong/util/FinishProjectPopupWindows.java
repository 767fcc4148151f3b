/*
 * Inflates the invite layout and sends clicks on its three share options to one listener supplied
 * by the caller. Its own cancel button closes the popup. It spans the screen width over a
 * translucent background. Showing it and reacting to each option are left to the caller.
 */
package com.example.dev.zhangzhong.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.dev.zhangzhong.R;

/**
 * 邀请方式弹窗：面对面邀请(share)、微信(weixin)、短信(message)，点击交给调用者的监听；取消关闭弹窗
 */
public class FinishProjectPopupWindows extends PopupWindow {

    public FinishProjectPopupWindows(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // The null root means the layout's own root layout parameters are ignored, so the size set
        // below decides the popup's size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_invite, null);
        // All three options share one listener, which must tell them apart by view id. The popup
        // stays open unless the listener dismisses it.
        view.findViewById(R.id.share).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weixin).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.message).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, together with the non-null background below, lets Back and touches outside
        // close the popup.
        setFocusable(true);
        // 0x80000000 is black at half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
