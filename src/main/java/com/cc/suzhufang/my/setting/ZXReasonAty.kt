/*
 * Collects a reason for deleting the account and submits it after the user confirms. The radio
 * group sets the reason code and shows or hides the free-text area, and a text watcher keeps the
 * character counter up to date. The submit button opens a confirmation dialog, whose confirm
 * callback builds a JSON body and calls the view model. The observer registered in initData reacts
 * to the result: success, with or without data, shows a tip and starts a two-second timer. When
 * the timer finishes it opens MainAty and closes this screen, and onDestroy cancels the timer.
 */
package com.cc.suzhufang.my.setting

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.AtyZxreasonBinding
import com.cc.suzhufang.main.MainAty
import com.cc.suzhufang.request.UnRegisterMessage
import com.cc.suzhufang.vm.LoginVM
import com.cc.suzhufang.widgets.AlertDialogs
import com.belronor.common.base.BaseActivity
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.widget.QMUITips
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注销账号-原因
 */
class ZXReasonAty : BaseActivity<AtyZxreasonBinding>() {
    /**
     * Koin supplies this view model scoped to the activity; the same instance sends the request
     * and exposes unRegisterMessageLiveData, which is observed below.
     */
    private val mViewModel: LoginVM by viewModel()
    /**
     * Reason code sent with the request; the default "2" is the same value the rb_1 branch sets.
     */
    var reasonType = "2"

    override fun initData(savedInstanceState: Bundle?) {
        initListener()
        registerObserve()
    }


    //注销成功倒计时
    private var countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            startActivity(Intent(this@ZXReasonAty, MainAty::class.java))
            this@ZXReasonAty.finish()
        }
    }

    /**
     * Cancels the timer before the activity is torn down, so onFinish cannot start MainAty or call
     * finish afterwards.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Uses this activity as the lifecycle owner, so callbacks stop once it is destroyed.
     */
    private fun registerObserve() {
        mViewModel.unRegisterMessageLiveData
                .observe(this, object : IStateObserver<Any>(null) {
                    override fun onDataChange(data: Any?) {
                        clearInfo()
                        QMUITips().showTips(this@ZXReasonAty, QMUITips.ICON_TYPE_INFO, "账户注销成功", 2000)
                        countDownTimer.start()
                    }

                    // An empty response runs the same steps as onDataChange, so it also counts as
                    // a successful deletion.
                    override fun onDataEmpty() {
                        clearInfo()
                        QMUITips().showTips(this@ZXReasonAty, QMUITips.ICON_TYPE_INFO, "账户注销成功", 2000)
                        countDownTimer.start()
                    }

                    override fun onDataError(msg: String?) {
                        ToastUtils.showShort(msg)
                    }

                    override fun onError(e: Throwable?) {
                        ToastUtils.showLong("请求出错")
                    }

                    // Of the error callbacks, this is the only one that calls dismissLoading.
                    override fun onErrorMsg(msg: String?) {
                        dismissLoading()
                        QMUITips().showTips(this@ZXReasonAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                    }

                    override fun onReload(v: View?) {

                    }

                })
    }

    private fun initListener() {
        mBinding?.run {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // Mapping of choice to code: rb_1 to "2", rb_2 to "3", rb_3 to "1". Only rb_3 shows
            // rlOther; the other two hide it and the soft keyboard.
            rg.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_1 -> {
                        reasonType = "2"
                        rlOther.visibility = View.GONE
                        KeyboardUtils.hideSoftInput(this@ZXReasonAty)
                    }
                    R.id.rb_2 -> {
                        reasonType = "3"
                        rlOther.visibility = View.GONE
                        KeyboardUtils.hideSoftInput(this@ZXReasonAty)
                    }
                    R.id.rb_3 -> {
                        reasonType = "1"
                        rlOther.visibility = View.VISIBLE
                    }
                }
            }
            editYjfk.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // For example, 37 characters shows "37/120". From 100 characters on, every
                    // further change shows the tip again.
                    tvEditStatus.text = editable.length.toString() + "/120"
                    if (editable.length >= 100) {
                        QMUITips().showTips(this@ZXReasonAty, QMUITips.ICON_TYPE_INFO, "最多输入120个字!", 2000)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // Nothing is sent until the user presses confirm in the dialog; cancel does nothing.
            tvSubmit.setOnClickListener {
                AlertDialogs().showWarningDialog(this@ZXReasonAty, "注销账号", "您确认注销账号吗，注销后不可恢复！", "确认", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        // Reads reasonType and the current text at the moment of confirmation, so
                        // the text is included whichever reason is selected.
                        val reasonRequest = UnRegisterMessage(reasonType, editYjfk.text.toString())
                        // fastjson serializes the request object into the JSON request body.
                        val body = RequestBody.create("application/json".toMediaTypeOrNull(), JSONObject.toJSONString(reasonRequest))
                        mViewModel.unRegisterMessage(body)
                    }

                    override fun cancel() {

                    }

                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_zxreason
    }
}
