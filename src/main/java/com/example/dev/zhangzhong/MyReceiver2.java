/*
 * Shows a payment prompt over the current activity for each broadcast received. Confirming opens
 * pay_Feed with the order id from the broadcast; declining shows a toast pointing to the order
 * list.
 */
package com.example.dev.zhangzhong;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.dev.zhangzhong.FreeRideActivity.pay_Feed;
import com.example.dev.zhangzhong.util.CustomDialog8;
import com.example.dev.zhangzhong.util.ToastUtil;

public class MyReceiver2 extends BroadcastReceiver {


        @Override
        public void onReceive(final Context context, final Intent intent) {


            CustomDialog8.Builder builder = new CustomDialog8.Builder(ActivityManager.getScreenManager().currentActivity());


            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent mIntent=new Intent(context, pay_Feed.class);
                    // The intent is final so this click, which comes after onReceive returns, can
                    // still read it; a missing order_id extra passes null.
                    mIntent.putExtra("order_id",intent.getStringExtra("order_id"));

                    Activity activity = ActivityManager.getScreenManager().currentActivity();
                    activity.startActivity(mIntent);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtil.getNormalToast(context,"在我的订单列表可以看见该订单并进行支付哦！");
                    dialog.dismiss();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            // Back can still cancel the dialog because setCancelable is not called; that path
            // neither opens payment nor shows the toast.
            dialog.show();


        }



    }
