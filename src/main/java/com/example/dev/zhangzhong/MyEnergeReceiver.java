/*
 * Bumps the shared launcher badge count by one for each broadcast it receives, then relays the
 * broadcast as MyActionall under the package permission, with the original extras under "mybundle"
 * and the action under "action".
 */
package com.example.dev.zhangzhong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyEnergeReceiver extends BroadcastReceiver {


    @Override
        public void onReceive(Context context, Intent intent) {


        MyApplication.num++;
        ShortcutBadger.applyCount(context, MyApplication.num);



            Intent i = new Intent();
            i.setAction("MyActionall");
            i.putExtra("mybundle", intent.getExtras());
            i.putExtra("action", intent.getAction());
            context.sendBroadcast(i, Manifest.permission.JPUSH_MESSAGE);







    }


}
