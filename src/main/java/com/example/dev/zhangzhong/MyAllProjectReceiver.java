/*
 * Handles relayed push broadcasts for the ride flow. When a notification arrives it wakes the
 * screen, plays a sound and vibrates, then picks a path by matching phrases in the alert text: it
 * rebroadcasts agree/refuse and arrival-confirmation alerts, offers boarding confirmation, shows a
 * boarded notice, or shows a request dialog whose buttons send a reply. The presenters report back
 * through the three view interfaces this class implements. The fields set in onReceive and in the
 * dialog clicks (context2, order_sn, order_id, driver_route_id, code) carry state into those later
 * callbacks. A successful agree reply is what triggers the driver-detail request.
 */
package com.example.dev.zhangzhong;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.dev.zhangzhong.FreeRideActivity.pay_Car_Money;
import com.example.dev.zhangzhong.FreeRideActivity.servicing_For_You;
import com.example.dev.zhangzhong.model.api.bean.confirmgoBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailandorderBean;
import com.example.dev.zhangzhong.model.api.bean.replyBean;
import com.example.dev.zhangzhong.presenter.implement.ConfirmGoPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetDriversDetailAndOrderPresenter;
import com.example.dev.zhangzhong.presenter.implement.ReplyPresenter;
import com.example.dev.zhangzhong.presenter.view.IConfirmGoView;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailAndOrderView;
import com.example.dev.zhangzhong.presenter.view.IReplyView;
import com.example.dev.zhangzhong.util.CustomDialog10;
import com.example.dev.zhangzhong.util.CustomDialog14;
import com.example.dev.zhangzhong.util.CustomDialog4;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.TipHelper;
import com.example.dev.zhangzhong.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAllProjectReceiver extends BroadcastReceiver implements IReplyView,IGetDriversDetailAndOrderView,IConfirmGoView
{
    /**
     * Kept as a field so the JSONException handler can release it when parsing fails before the
     * normal release.
     */
    private PowerManager.WakeLock mWakelock;
    /**
     * Context of the latest onReceive call. Presenter callbacks only follow a dialog click after
     * onReceive has returned, so they read it from here for toasts and intents.
     */
    Context context2=null;
    private ReplyPresenter replyPresenter;
    /**
     * 1 means the request was refused and 2 that it was agreed. It is set by the dialog buttons
     * before the reply request so onReplyStart knows which follow-up to run.
     */
    private  int code;
    /**
     * Taken from msg_desc in the fallback branch and used both by the reply request and by the
     * driver-detail request that follows an agree.
     */
    private String order_sn=null;
    private GetDriversDetailAndOrderPresenter getDriversDetailAndOrderPresenter;
    private ConfirmGoPresenter confirmGoPresenter;
    /**
     * Set by the reached-start branch and read at click time by the confirm button and later by
     * onConfirmGoStart, so a newer reached-start alert overwrites the values an older dialog will
     * send.
     */
    private String order_id;
    private String driver_route_id;
    /**
     * Reads the extras under "mybundle" and the action under "action", the same keys
     * MyEnergeReceiver puts them under when it relays a push broadcast.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Log.i("666","222");
            Bundle bundle = intent.getBundleExtra("mybundle");
            String action = intent.getStringExtra("action");
            context2=context;
            // Only the notification-received action does any work; every other action, known or
            // not, goes straight to the sticky-broadcast removal at the end.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(action))
            {

            }
            else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action))
            {
            }
            else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {

                // Wake the screen, then play a sound and vibrate
                PowerManager pm = (PowerManager)ActivityManager.getScreenManager().currentActivity().getSystemService(Context.POWER_SERVICE);
                // Released at the end of this branch, once the matching dialog has been shown, or in
                // the catch below when the extras are bad.
                mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "target");
                mWakelock.acquire();
                // The vibration pattern below waits 1000 ms, vibrates 3000 ms, waits 1000 ms and
                // vibrates 3000 ms again; repeat index -1 plays it once.
                TipHelper.PlaySound(ActivityManager.getScreenManager().currentActivity());
                ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{1000L, 3000L, 1000L, 3000L}, -1);

                Log.i("666", "111");
                // Phrases are tested in order: agree/refuse, arrival confirmation, reached start,
                // boarded. Any other alert is treated as a new ride request and must carry
                // EXTRA_EXTRA JSON with a msg_desc object, or the outer JSONException handler runs
                // and no dialog appears.
                if (bundle.getString(JPushInterface.EXTRA_ALERT).contains("同意您的顺风车请求")|bundle.getString(JPushInterface.EXTRA_ALERT).contains("拒绝您的顺风车请求")) {
                    Log.i("666", "333");
                    Intent intent2 = new Intent();
                    intent2.setAction("MyAction");
                    intent2.putExtra("content",bundle.getString(JPushInterface.EXTRA_ALERT));
                    // Forwards the raw alert text under "content"; only receivers holding the
                    // package permission get it.
                    context.sendBroadcast(intent2, Manifest.permission.JPUSH_MESSAGE);

                } else if(bundle.getString(JPushInterface.EXTRA_ALERT).contains("确认到达")){
                    Log.i("666","444");
                    Intent intent2 = new Intent();
                    intent2.setAction("MyAction2");
                    // A parse failure here is caught locally, so the MyAction2 broadcast still
                    // goes out, just without an order_id extra.
                    try {
                        JSONObject jsonObject=new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        // getString accepts a numeric order_id too, coercing it to text, unlike
                        // the getInt calls in the next branch, which need numbers.
                        intent2.putExtra("order_id",jsonObject.getString("order_id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    context.sendBroadcast(intent2, Manifest.permission.JPUSH_MESSAGE);

                }  else if(bundle.getString(JPushInterface.EXTRA_ALERT).contains("已到达起点")){
                    Log.i("666","555");
                    // Not caught locally, so a missing key jumps to the outer handler and skips
                    // the dialog.
                    JSONObject jsonObject=new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                     // Concatenating with an empty string turns the ints into text, for example
                     // order_id 42 becomes "42".
                     order_id=""+jsonObject.getInt("order_id");
                     driver_route_id=""+jsonObject.getInt("shunfengche_id");

                    CustomDialog10.Builder builder = new CustomDialog10.Builder(ActivityManager.getScreenManager().currentActivity());


                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The presenter is created at click time, against whichever activity
                            // is current then.
                            confirmGoPresenter=new ConfirmGoPresenter(ActivityManager.getScreenManager().currentActivity(),MyAllProjectReceiver.this);
                            confirmGoPresenter.confirmgoAsyncTask(PreferenceUtil.getValue("uid", context2),
                                    PreferenceUtil.getValue("sid", context2),driver_route_id,order_id);

                            dialog.dismiss();
                        }
                    });

                    // Declining just closes the dialog; no request is sent.
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    // Outside touches are ignored, but back can still cancel this dialog, unlike
                    // the request dialog below.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();


                } else  if(bundle.getString(JPushInterface.EXTRA_ALERT).contains("已确认上车")){
                    Log.i("666","666");
                    // The boarded notice only has a confirm button, which closes it.
                    CustomDialog14.Builder builder = new CustomDialog14.Builder(ActivityManager.getScreenManager().currentActivity());



                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //确定
                            dialog.dismiss();
                        }
                    });


                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();


                }
                else {
                    Log.i("666","777");
                    JSONObject jsonObject=new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                     JSONObject msg_desc=jsonObject.getJSONObject("msg_desc");
                     order_sn=msg_desc.getString("order_sn");
                    Log.i("666","888");
                    // msg_desc is handed to the dialog builder as well, so the request details
                    // come from the same JSON that supplied order_sn.
                    CustomDialog4.Builder builder = new CustomDialog4.Builder(ActivityManager.getScreenManager().currentActivity(),msg_desc);



                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            // Set before the request so onReplyStart takes the follow-up path.
                            // The fourth argument "1" pairs with code 2, and "0" pairs with code
                            // 1.
                            code=2;
                             replyPresenter=new ReplyPresenter(ActivityManager.getScreenManager().currentActivity(),MyAllProjectReceiver.this);
                            replyPresenter.replyAsyncTask("0",order_sn,"11","1", PreferenceUtil.getValue("uid",context),PreferenceUtil.getValue("sid",context));
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            code=1;
                            replyPresenter=new ReplyPresenter(ActivityManager.getScreenManager().currentActivity(),MyAllProjectReceiver.this);
                            replyPresenter.replyAsyncTask("0",order_sn,"11","0",PreferenceUtil.getValue("uid",context),PreferenceUtil.getValue("sid",context));
                            dialog.dismiss();
                        }
                    });
                    Log.i("666","999");
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // With back also blocked, the user must press one of the two buttons, so a
                    // reply is always sent.
                    dialog.setCancelable( false);
                    Log.i("666","101010");
                    dialog.show();


                }
                // Dialog.show returns without waiting for a click, so the wake lock is held only
                // while the alert and dialog are set up.
                mWakelock.release();

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(action)) {
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            } else {
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad extras skip the release at the end of the notification branch.
            if (mWakelock != null && mWakelock.isHeld()) {
                mWakelock.release();
            }
        }
        // Runs after every action, including after a caught JSONException.
        context.removeStickyBroadcast(intent);
    }



    /**
     * On success, the code set by the pressed button picks the follow-up: 1 only shows a toast,
     * and 2 requests driver detail for order_sn, whose result arrives in
     * onGetDriversDetailAndOrdertStart. Any other value does nothing. On failure the server's
     * error_desc is shown.
     */
    @Override
    public void onReplyStart(@NonNull replyBean call) {
if(call.getSucceed()==1){
    switch (code){
        case 1:
            ToastUtil.getNormalToast(context2,"您拒绝了该请求");
            break;
        case 2:
            getDriversDetailAndOrderPresenter= new GetDriversDetailAndOrderPresenter(ActivityManager.getScreenManager().currentActivity(),this);
            getDriversDetailAndOrderPresenter.getDriversDetailAndOrderAsyncTask(order_sn);

            break;

    }
}else {
    ToastUtil.getNormalToast(context2,call.getError_desc());


}
    }






    /**
     * Location and destination are each parsed in their own try, so bad JSON in one leaves that
     * value null without stopping the other or the payment screen.
     */
    @Override
    public void onGetDriversDetailAndOrdertStart(@NonNull getdriversdetailandorderBean call) {
        if(call.getSucceed()==1){
            String location= null;
            try {
                location = new JSONObject(call.getOrder().getLocation()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String destination= null;
            try {
                destination = new JSONObject(call.getOrder().getDestination()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ToastUtil.getNormalToast(context2,"您同意了该请求，请支付");
            Intent intent=new Intent(context2, pay_Car_Money.class);
            // Converts the numeric id to text, for example 42 becomes "42".
            intent.putExtra("order_id",""+call.getOrder().getId());
            ActivityManager.getScreenManager().currentActivity().startActivity(intent);
        }else {
            ToastUtil.getNormalToast(context2,call.getError_desc());

        }
    }

    /**
     * Passes on the order_id field saved from the reached-start alert, not an id from the
     * response.
     */
    @Override
    public void onConfirmGoStart(@NonNull confirmgoBean call) {
        if (call.getSucceed() == 1) {

                ToastUtil.getNormalToast(context2,"您已上车！");


            Intent intent=new Intent(context2, servicing_For_You.class);
            intent.putExtra("order_id",order_id);
            ActivityManager.getScreenManager().currentActivity().startActivity(intent);



        }else{
            ToastUtil.getNormalToast(context2, call.getError_desc());
        }
    }

    /**
     * Shared by all three presenters, so any network failure shows the same toast.
     */
    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(context2,"网络请求失败，请检查网络");

    }
}
