/*
 * Stand-in for JPush (cn.jpush.android), which is not served here.
 * Push is a remote service: init only records that the app started it, and no registration id
 * or message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
