/*
 * Stand-in for XXPermissions (com.hjq.permissions), which is not served here.
 * Result of a permission request: the granted ones (allGranted when none is missing) and the
 * denied ones (doNotAskAgain when one of them was denied for good).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
