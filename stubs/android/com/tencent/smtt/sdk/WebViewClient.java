// Stand-in for the X5 browser core's WebViewClient (Tencent TBS): Android's own, for the WebView stand-in.
package com.tencent.smtt.sdk;

/**
 * The SDK's client is not this subclass, and its callbacks take the SDK's WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
