// Stand-in for the X5 browser core's WebView (Tencent TBS): without the X5 core (see QbSdk) it is Android's own
// WebView, as the SDK's WebView is when it falls back.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's WebView is not this subclass; it wraps its view in a FrameLayout.
 */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
