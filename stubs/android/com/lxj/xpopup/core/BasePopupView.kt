/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served here.
 * A popup is a FrameLayout that, on its first show(), inflates getImplLayoutId() into itself and
 * calls onCreate() once; each subclass puts itself on screen its own way (Dialog or PopupWindow).
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var atView: View? = null
    internal var hasShadowBg = true
    private var created = false

    /** Layout of the popup's content. */
    protected abstract fun getImplLayoutId(): Int

    /** Called once, after the content layout is inflated. */
    protected open fun onCreate() {
    }

    fun show(): BasePopupView {
        if (!created) {
            created = true
            val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            // Taps on the content stay there; only taps beside it dismiss the popup.
            content.isClickable = true
            addView(content)
            onCreate()
        }
        if (!isShowing()) {
            doShow()
        }
        return this
    }

    abstract fun dismiss()

    protected abstract fun isShowing(): Boolean

    protected abstract fun doShow()
}
