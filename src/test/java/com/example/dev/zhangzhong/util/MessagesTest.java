package com.example.dev.zhangzhong.util;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.messagedetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MessagesTest extends ServerTestCase {

    @Test
    public void listRefreshLoadMoreAndReadOne() throws Exception {
        Store.User u = logIn("13800000031");
        for (int i = 1; i <= 10; i++) {
            server.store().addMessage(u.id, 1, "消息" + i, "");
        }
        ActivityController<systemMessagelist> controller = Robolectric.buildActivity(systemMessagelist.class).setup();
        systemMessagelist list = controller.get();
        ListAdapter rows = ((ListViewForScrollView) list.findViewById(R.id.kaka_Long_Ride_LV)).getAdapter();
        waitUntil(() -> rows.getCount() == 8);
        assertEquals("消息10", title(rows, 0));

        ScrollView scroll = (ScrollView) ((MaterialRefreshLayout) list.findViewById(R.id.MDlayout)).getChildAt(0);
        scroll.scrollTo(0, 100000);
        drag(list, 500, 100);       // up at the end: load more
        waitUntil(() -> rows.getCount() == 10);
        server.store().addMessage(u.id, 1, "消息11", "");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = (TextView) home.get().findViewById(R.id.main_message);
        waitUntil(() -> "消息(11)".equals(badge.getText().toString()));
        scroll.scrollTo(0, 0);
        drag(list, 100, 500);       // down at the top: refresh
        waitUntil(() -> rows.getCount() == 8 && "消息11".equals(title(rows, 0)));

        View row = messageRow(rows, 0);
        assertFalse(row.findViewById(R.id.status).isSelected());
        row.findViewById(R.id.item_LL).performClick();
        Intent open = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(messagedetail.class.getName(), open.getComponent().getClassName());
        messagedetail detail = Robolectric.buildActivity(messagedetail.class, open).setup().get();
        assertEquals("消息11", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        waitUntil(() -> "1".equals(PreferenceUtil.getValue("read", detail)));

        controller.pause().stop().restart().start().resume();
        waitUntil(() -> messageRow(rows, 0).findViewById(R.id.status).isSelected());
        assertEquals("0", PreferenceUtil.getValue("read", list));
        assertEquals("1", PreferenceUtil.getValue("read2", list));
        home.pause().stop().restart().start().resume();
        waitUntil(() -> "消息(10)".equals(badge.getText().toString()));
    }

    private static View messageRow(ListAdapter rows, int position) {
        return rows.getView(position, null, null);
    }

    private static String title(ListAdapter rows, int position) {
        return ((TextView) messageRow(rows, position).findViewById(R.id.title)).getText().toString();
    }

    private static void drag(systemMessagelist list, float fromY, float toY) {
        MaterialRefreshLayout layout = (MaterialRefreshLayout) list.findViewById(R.id.MDlayout);
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
