// Stand-in for the JPush SDK (the push service can't be had here): it keeps the context and the
// alias that the app registers; pushes are handed to the app as the SDK's broadcasts would be.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    // the SDK's broadcast actions (category: the app's package) and the extras they carry
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** the notification's text */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** the push's extras, a JSON object as text */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static Context context;
    private static String alias = "";

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** An empty alias clears it. */
    public static void setAlias(Context appContext, String newAlias) {
        alias = newAlias == null ? "" : newAlias;
    }

    public static String getAlias() {
        return alias;
    }
}
