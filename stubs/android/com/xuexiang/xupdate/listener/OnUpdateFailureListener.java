/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), which is not served here.
 * Told when an update check or download fails.
 */
package com.xuexiang.xupdate.listener;

public interface OnUpdateFailureListener {
    void onFailure(Throwable error);
}
