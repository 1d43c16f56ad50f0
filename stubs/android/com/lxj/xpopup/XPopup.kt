/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served here.
 * XPopup.Builder(context).atView(v).hasShadowBg(b).asCustom(popup) hands the options to the
 * popup, which show() then displays (see BasePopupView).
 */
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class XPopup {

    class Builder(private val context: Context) {
        private var atView: View? = null
        private var hasShadowBg = true

        fun atView(view: View?): Builder {
            atView = view
            return this
        }

        fun hasShadowBg(hasShadowBg: Boolean): Builder {
            this.hasShadowBg = hasShadowBg
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.atView = atView
            popupView.hasShadowBg = hasShadowBg
            return popupView
        }
    }
}
