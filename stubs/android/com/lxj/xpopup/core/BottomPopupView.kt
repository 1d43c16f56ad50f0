/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served here.
 * A popup along the bottom of the screen, full width, shown in an Android Dialog (dimmed behind
 * when hasShadowBg); back or a tap outside closes it.
 */
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    private var dialog: Dialog? = null

    override fun doShow() {
        val d = dialog ?: Dialog(context).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(this)
            it.setCanceledOnTouchOutside(true)
            dialog = it
        }
        d.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setDimAmount(if (hasShadowBg) 0.5f else 0f)
        }
        d.show()
    }

    override fun isShowing(): Boolean = dialog?.isShowing == true

    override fun dismiss() {
        dialog?.dismiss()
    }
}
