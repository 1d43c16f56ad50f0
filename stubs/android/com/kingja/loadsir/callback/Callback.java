/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is not served here.
 * A state page (loading / empty / error) names its layout in onCreateView(); OnReloadListener is
 * the retry hook that pages implement.
 */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    /** Layout resource of this state page. */
    protected abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
