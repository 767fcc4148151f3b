// Stand-in for the MaterialRefreshLayout library (no registry serves it): a layout around a
// scrolling child; a drag down when the child is at its top refreshes, a drag up when it is at its
// end loads more (when load more is on). No animation is drawn.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private static final float DRAG = 100;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Ends the refresh (the stand-in shows none). */
    public void finishRefresh() {
    }

    public void finishRefreshLoadMore() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int pull = pull(ev.getY() - downY);
                if (pull != 0 && listener != null) {
                    if (pull > 0) {
                        listener.onRefresh(this);
                    } else {
                        listener.onRefreshLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** 1 for a refresh, -1 for a load more, 0 when the drag does neither. */
    private int pull(float dy) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > DRAG && (child == null || !child.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -DRAG && loadMore && (child == null || !child.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
