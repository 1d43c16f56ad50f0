/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation); the served SDK lacks
 * setUserAgreePrivacy and needs a device. Options of a location request; the app passes none.
 */
package com.tencent.map.geolocation;

/**
 * The SDK class carries request options such as an interval; this one has none.
 */
public class TencentLocationRequest {
}
