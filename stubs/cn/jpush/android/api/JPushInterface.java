// Stand-in for the JPush SDK (the push service can't be had here): it keeps the context and the
// alias that the app registers; pushes are handed to the app as the SDK's broadcasts would be.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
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
