/*
 * Plays the device's default notification sound once, looking up a fresh Ringtone on each call.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * 推送到来时的提示音
 */
public class TipHelper {

    /**
     * 播放系统的通知铃声（没有铃声时不响）
     */
    public static void PlaySound(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone gives null when no sound can be loaded.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
