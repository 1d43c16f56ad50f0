/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation); the served SDK lacks
 * setUserAgreePrivacy and needs a device. Told each fix (error 0 means a valid location) and
 * each change of a location source's status.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
