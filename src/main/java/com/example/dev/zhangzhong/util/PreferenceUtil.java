/*
 * Reads and writes string and boolean settings in one private preferences file that every caller
 * shares.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferenceUtil {
    private static final String NAME = "zhangzhong";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存过时返回null
     */
    public static String getValue(String key, Context context) {
        return preferences(context).getString(key, null);
    }

    public static void setEdit(String key, String value, Context context) {
        // apply() writes to disk in the background, but a read made right after still sees the new
        // value from memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getValueB(String key, Context context) {
        // Keys never saved read as false.
        return preferences(context).getBoolean(key, false);
    }

    public static void setEditB(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
