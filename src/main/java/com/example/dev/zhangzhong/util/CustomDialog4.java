/*
 * Fills the confirm dialog's request layout with details from a pushed JSON object. The base
 * create builds the dialog and wires agree and cancel. Then each detail field is written, with its
 * label, into its TextView. Missing JSON keys fall back to the opt* defaults rather than throwing.
 */
package com.example.dev.zhangzhong.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;

import org.json.JSONObject;

/**
 * 推送来的车主邀请卡片：车主、出发时间、起点、终点、座位、车费（推送的 msg_desc）。同意 / 拒绝
 */
public class CustomDialog4 {

    public static class Builder extends CustomDialog2.Builder {
        /**
         * This is the pushed msg_desc object. It is read only in create, so changes made to it
         * before create still show.
         */
        private final JSONObject msg_desc;

        public Builder(Context context, JSONObject msg_desc) {
            super(context, R.string.driver_offer, R.string.agree);
            // dialog_request must hold the base ids plus msg_nickname, msg_start_time, msg_origin,
            // msg_destination, msg_seat_num and msg_price.
            layout = R.layout.dialog_request;
            this.msg_desc = msg_desc;
        }

        @Override
        public Dialog create() {
            Dialog dialog = super.create();
            text(dialog, R.id.msg_nickname, "车主：" + msg_desc.optString("nickname"));
            // start_time is read as Unix seconds and formatted as "yyyy-MM-dd HH:mm". A missing
            // key gives 0, shown as the epoch in local time.
            text(dialog, R.id.msg_start_time, "出发时间：" + Date_Change_Util.getDateToString(msg_desc.optLong("start_time")));
            text(dialog, R.id.msg_origin, "起点：" + msg_desc.optString("origin"));
            text(dialog, R.id.msg_destination, "终点：" + msg_desc.optString("destination"));
            // seat_num is read as an int, so 3 is shown as "座位：3座". A missing key shows 0.
            text(dialog, R.id.msg_seat_num, "座位：" + msg_desc.optInt("seat_num") + "座");
            text(dialog, R.id.msg_price, "车费：" + msg_desc.optString("price") + "元");
            return dialog;
        }

        /**
         * The id must name a TextView in the inflated layout, or the cast fails.
         */
        private static void text(Dialog dialog, int id, String text) {
            ((TextView) dialog.findViewById(id)).setText(text);
        }
    }
}
