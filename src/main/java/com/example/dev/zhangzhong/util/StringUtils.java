/*
 * Null-safe string checks, where null counts as empty and is never a mobile number: "13800080001"
 * passes, "12800080001" fails.
 */
package com.example.dev.zhangzhong.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11位手机号：1开头，第二位3-9
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}
