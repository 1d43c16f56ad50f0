// Stand-in for the X5 browser core's QbSdk (Tencent TBS). The served SDK, when initialised, looks for a native
// core and calls its vendor's servers, neither of which this host has; so no X5 core is ever loaded here and
// every page runs in Android's own WebView, which is what the SDK itself falls back to.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        // Only stored; unlike the SDK, no setting here changes what loads or downloads.
        settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        settings.put("download_without_wifi", enabled);
    }

    /** Reports at once that the X5 core is not in use: the views are the system WebView. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
