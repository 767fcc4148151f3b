/*
 * Runs the system message list through paging, a failed load-more, a refresh, reading one message,
 * and the unread badge on the home screen. Ten messages are seeded first. Dragging the list layout
 * by -400 loads the next page and by 400 refreshes. Pages hold eight rows, newest first. After a
 * message is opened, the test checks the row's read state, the read and read2 preferences, and the
 * badge count.
 */
package com.example.dev.zhangzhong.util;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ServerTestCase {

    @Test
    public void listRefreshLoadMoreAndReadOne() throws Exception {
        Store.User u = logIn("13800000031");
        for (int i = 1; i <= 10; i++) {
            server.store().addMessage(u.id, 1, "消息" + i, "");
        }
        ActivityController<systemMessagelist> controller = Robolectric.buildActivity(systemMessagelist.class).setup();
        systemMessagelist list = controller.get();
        ListView rows = (ListView) list.findViewById(R.id.kaka_Long_Ride_LV);
        // The first page holds 8 of the 10 messages, newest first, so row 0 is the tenth.
        waitRows(rows, 8);
        assertEquals("消息10", text(row(rows, 0), R.id.title));

        String sid = PreferenceUtil.getValue("sid", list);
        PreferenceUtil.setEdit("sid", "stale", list);       // a load more that fails
        // Dragging up asks for the next page; with the stale sid that request fails with the auth
        // toast.
        drag(list.findViewById(R.id.MDlayout), -400);
        waitForToast("授权过期");
        PreferenceUtil.setEdit("sid", sid, list);
        drag(list.findViewById(R.id.MDlayout), -400);       // load more: page 2 again
        // 8 rows from page 1 plus the remaining 2 give 10.
        waitRows(rows, 10);
        server.store().addMessage(u.id, 1, "消息11", "");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = (TextView) home.get().findViewById(R.id.main_message);
        // The home badge counts all 11 messages, none of them read yet.
        waitUntil(() -> "消息(11)".equals(badge.getText().toString()));
        drag(list.findViewById(R.id.MDlayout), 400);        // refresh
        // A refresh replaces the rows with page 1 only: 8 rows, with the newest message on top.
        waitUntil(() -> rows.getAdapter().getCount() == 8 && "消息11".equals(text(row(rows, 0), R.id.title)));
        drag(list.findViewById(R.id.MDlayout), -400);
        // Loading more now adds the other 3, for 11 rows.
        waitRows(rows, 11);

        View row = row(rows, 0);
        assertFalse(row.findViewById(R.id.status).isSelected());
        row.findViewById(R.id.item_LL).performClick();
        Intent open = assertOpens(messagedetail.class, shadowOf(list).getNextStartedActivity());
        messagedetail detail = start(messagedetail.class, open);
        assertEquals("消息11", text(detail, R.id.content));
        // Opening the message stores "1" under read.
        waitUntil(() -> "1".equals(PreferenceUtil.getValue("read", detail)));

        controller.pause().stop().restart().start().resume();
        // The reload after restart shows page 1 again, with row 0 marked as read.
        waitUntil(() -> rows.getAdapter().getCount() == 8 && row(rows, 0).findViewById(R.id.status).isSelected());
        drag(list.findViewById(R.id.MDlayout), -400);       // the reload was page 1: load more asks for page 2
        waitRows(rows, 11);
        assertEquals("0", PreferenceUtil.getValue("read", list));
        assertEquals("1", PreferenceUtil.getValue("read2", list));
        home.pause().stop().restart().start().resume();
        // With one message read, the badge drops from 11 to 10.
        waitUntil(() -> "消息(10)".equals(badge.getText().toString()));
    }
}
