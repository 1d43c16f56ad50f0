/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), which is not served here.
 * Holds the app-wide update settings and the HTTP service given at start-up. The app never asks
 * it to check for an update (it has its own upgrade call), so nothing here makes a request.
 */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static volatile XUpdate instance;

    private Application context;
    private boolean debug;
    private boolean wifiOnly = true;
    private boolean get;
    private boolean autoMode;
    private boolean silentInstall;
    private OnUpdateFailureListener onUpdateFailureListener;
    private IUpdateHttpService updateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        if (instance == null) {
            synchronized (XUpdate.class) {
                if (instance == null) {
                    instance = new XUpdate();
                }
            }
        }
        return instance;
    }

    public XUpdate debug(boolean isDebug) {
        this.debug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.wifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.get = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        this.autoMode = isAutoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.onUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.updateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        // Only keeps the application, and none of the settings stored above is read here; the
        // library's init readies it for update checks.
        this.context = application;
    }
}
