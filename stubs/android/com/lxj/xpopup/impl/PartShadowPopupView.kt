/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served here.
 * A popup that drops down under its atView and covers the rest of the screen below it: the
 * content sits at the top, the part beneath is shaded when hasShadowBg; a tap on the shaded part
 * or back closes it. Shown in an Android PopupWindow.
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lxj.xpopup.core.BasePopupView

abstract class PartShadowPopupView(context: Context) : BasePopupView(context) {
    private var popupWindow: PopupWindow? = null

    override fun doShow() {
        val anchor = checkNotNull(atView) { "atView() must be given before show()" }
        setBackgroundColor(if (hasShadowBg) 0x80000000.toInt() else Color.TRANSPARENT)
        setOnClickListener { dismiss() }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val height = anchor.rootView.height - location[1] - anchor.height
        val window = popupWindow ?: PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, true).also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = true
            popupWindow = it
        }
        window.height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        window.showAsDropDown(anchor, 0, 0)
    }

    override fun isShowing(): Boolean = popupWindow?.isShowing == true

    override fun dismiss() {
        popupWindow?.dismiss()
    }
}
