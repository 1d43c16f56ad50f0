/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation); the served SDK lacks
 * setUserAgreePrivacy and needs a device. A position fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();
}
