package com.belronor.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.belronor.common.R

/**
 * 显示LoadingView的Dialog
 */
class LoadingDialog : Dialog {

    /**
     * Each dialog holds a second, separate LoadingDialog that the show and dismiss methods act on,
     * not itself.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * canNotCancel true keeps back and outside touches from closing it; an empty msg keeps the
     * layout's default text.
     */
    constructor(context: Context, canNotCancel: Boolean, msg: String) : super(
        context,
        R.style.LoadingDialog
    ) {
        setContentView(R.layout.layout_loading_view)
        setCancelable(!canNotCancel)
        var ivImage: ImageView = findViewById<ImageView>(R.id.iv_image)!!
        var messageView: TextView = findViewById<TextView>(R.id.message)!!
        if (msg.length > 0){
            messageView.text = msg
        }
        val rotate = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
            .apply {
                duration = 2000
                // 30 repeats of 2000 ms each means the spin lasts about 62 seconds.
                repeatCount = 30
                // Inform the animation that the view should not return to its initial state
                fillAfter = true
            }
        ivImage.startAnimation(rotate)

    }

    /**
     * 只显示 加载View
     *
     * @param context
     * @param isCancel
     */
    fun showDialog(context: Context, isCancel: Boolean) {
        // 因为需要使用到Activity，这里判断一下该Activity是否已经被销毁了
        if (context is Activity) {
            // 说明该Activity已经销毁了，就不去做处理了
            if (context.isFinishing) {
                return
            }
        }
        // Reused after the first call, so later context or isCancel values are ignored.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, isCancel, "")
        }
        loadingDialog?.show()
    }

    /**
     * 添加文字信息
     *
     * @param context
     * @param isCancel
     * @param msg      文字信息
     */
    fun showDialogWithMsg(context: Context, isCancel: Boolean, msg: String) {
        // 因为需要使用到Activity，这里判断一下该Activity是否已经被销毁了
        if (context is Activity) {
            // 说明该Activity已经销毁了，就不去做处理了
            if (context.isFinishing) {
                return
            }
        }
        // Always builds a new dialog; an earlier one is dismissed first.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(context, isCancel, msg)
        if (loadingDialog != null) {
            loadingDialog?.show()
        }
    }

    /**
     * 消失
     */
    fun dismissDialog() {
        // Dismisses only the most recently created inner dialog.
        if (loadingDialog != null){
            loadingDialog?.dismiss()
        }

    }
}
