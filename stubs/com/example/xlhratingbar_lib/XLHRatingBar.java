// Stand-in for the XLHRatingBar library (no registry serves it): a row of stars, the first
// countSelected of countNum drawn gold, the rest grey. A tap on a star selects up to it, unless
// the bar is disabled (android:enabled="false" makes it read-only).
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {
    private int countNum = 5;
    private int countSelected;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        build();
    }

    /** The number of stars. */
    public void setCountNum(int countNum) {
        this.countNum = countNum;
        countSelected = Math.min(countSelected, countNum);
        build();
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = Math.max(0, Math.min(countSelected, countNum));
        paint();
    }

    public int getCountSelected() {
        return countSelected;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            final int stars = i + 1;
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setTextSize(24);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) {
                        setCountSelected(stars);
                    }
                }
            });
            addView(star);
        }
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? Color.rgb(0xFF, 0xB3, 0x00) : Color.rgb(0xCC, 0xCC, 0xCC));
        }
    }
}
