/*
 * Collects option titles and a listener, then builds its whole view only when showMenu runs. The
 * view is one vertical column: one black text button per option, in the order added, and a grey
 * cancel button at the bottom. The window is pinned to the bottom of the screen at full width.
 * Options and the cancel title must therefore be set before showMenu. Options added afterwards
 * only appear on the next showMenu call.
 */
package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部弹出的选择菜单：若干选项加一个取消按钮，点选项回调它的序号（从0起，取消不算）
 */
public class ActionSheet extends Dialog {

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    /**
     * Insertion order is the order shown, and an item's index here is the position reported to the
     * listener.
     */
    private final List<String> items = new ArrayList<>();
    private String cancelTitle = "取消";
    private MenuItemClickListener listener;

    public ActionSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    /**
     * Appends without removing duplicates. addItems("A","B") followed by addItems("C") gives
     * positions 0, 1 and 2.
     */
    public void addItems(String... titles) {
        Collections.addAll(items, titles);
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Thin wrapper over the Dialog setting, so the rule applies whenever the dialog is shown.
     */
    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Each call builds a new column from the current items and replaces the content view, so
     * repeated calls do not stack buttons.
     */
    public void showMenu() {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            // The loop counter cannot be captured by the anonymous listener, so each button keeps
            // its own final copy of its index.
            final int position = i;
            menu.addView(button(items.get(i), Color.BLACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the callback runs, so a listener that opens another
                    // dialog is not covered by this one.
                    dismiss();
                    // With no listener set, tapping an option only closes the sheet.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            }));
        }
        // Added after the loop so it is always last. It only dismisses and never reaches the
        // listener.
        menu.addView(button(cancelTitle, Color.GRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(menu);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and wrap-content height make the sheet span the screen edge to edge and grow
        // with the number of options.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    /**
     * Every row looks the same: 18sp centred text on white, with 32 pixels of padding above and
     * below.
     */
    private TextView button(String title, int color, View.OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setTextColor(color);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 32, 0, 32);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(click);
        return tv;
    }
}
