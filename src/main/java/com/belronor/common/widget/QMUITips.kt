package com.belronor.common.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.Timer
import java.util.TimerTask

/**
 * TIP 自动消失
 */
class QMUITips {

    fun showTips(context: Context,icon_type:Int,tipStr:String?,delayMillis:Long){
        val tipDialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setIconType(icon_type)
            .setTipWord(tipStr)
            .create()
        tipDialog.show()
        // The task runs on the Timer's own thread, not the main thread, after delayMillis; each
        // call starts a new Timer, whose thread ends once the task has run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                kotlin.run {
                    tipDialog.dismiss()
                }
                timer.cancel()
            }
        },delayMillis)
    }

    fun showTipsWithBackPressed(context: AppCompatActivity,icon_type:Int,tipStr:String?,delayMillis:Long){
        val tipDialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setIconType(icon_type)
            .setTipWord(tipStr)
            .create()
        tipDialog.show()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                kotlin.run {
                    tipDialog.dismiss()
                    // Closes the activity once the tip dismisses, on the same timer thread.
                    context.finish()
                }
                timer.cancel()
            }
        },delayMillis)
    }

    /**
     * These values are meant to match the QMUITipDialog.Builder icon types linked below, for use
     * as icon_type.
     */
    companion object {
        /**
         * 成功 [QMUITipDialog.Builder.ICON_TYPE_SUCCESS]
         */
        const val ICON_TYPE_SUCCESS = 2
        /**
         * 失败 [QMUITipDialog.Builder.ICON_TYPE_FAIL]
         */
        const val ICON_TYPE_FAIL = 3
        /**
         * 常规文字显示 [QMUITipDialog.Builder.ICON_TYPE_INFO]
         */
        const val ICON_TYPE_INFO = 4
    }
}
