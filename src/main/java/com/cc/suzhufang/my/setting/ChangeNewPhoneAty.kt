/*
 * Lets a signed-in user switch their account to a new phone number. On start it asks LoginVM for
 * an image captcha and shows the decoded picture. The "get code" tap uses the captcha id and the
 * typed answer to request an SMS code, then locks the button for a 60-second countdown. Submit
 * sends the new number and code. A success reply shows a tip and starts a 2-second timer that
 * opens the code-login screen and finishes this activity. Both timers are cancelled in onDestroy.
 */
package com.cc.suzhufang.my.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.bean.AccessToken
import com.cc.suzhufang.databinding.AtyChangePhoneNewBinding
import com.cc.suzhufang.login.CodeLoginAty
import com.cc.suzhufang.request.ChangePhone
import com.cc.suzhufang.request.SendSms
import com.cc.suzhufang.utils.RegexUtils
import com.cc.suzhufang.utils.StringUtils
import com.cc.suzhufang.vm.LoginVM
import com.belronor.common.base.BaseActivity
import com.belronor.common.base.bean.UUIDBean
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.utils.SpUtils
import com.belronor.common.widget.QMUITips
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNewPhoneAty : BaseActivity<AtyChangePhoneNewBinding>() {
    /**
     * One Koin-provided LoginVM carries all three flows used here: captcha fetch, SMS send and
     * phone change.
     */
    private val mViewModel by viewModel<LoginVM>()
    /**
     * Stays empty until the captcha reply arrives, so a tap on "get code" before then sends an
     * empty id alongside the typed answer.
     */
    var uuid: String = ""
    override fun getLayoutId(): Int {
        return R.layout.aty_change_phone_new
    }

    /**
     * The captcha request is fired before the observers are registered, so its result is handled
     * by the uuidLiveData observer set up in registerObserve.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getUUid()
        initView()
        initListener()
        registerObserve()
    }


    @SuppressLint("CheckResult")
    private fun registerObserve() {
        mBinding?.apply {
            mViewModel.uuidLiveData.observe(this@ChangeNewPhoneAty, object : IStateObserver<Any>(null) {
                override fun onDataUUId(uuidBean: UUIDBean?) {
                    // The reply's img field holds Base64 image bytes that are decoded into a
                    // Bitmap for ivUuid; the !! throws if the bean arrives null.
                    val imgByte = Base64.decode(uuidBean!!.img, Base64.DEFAULT) // 将字符串转换成byte数组
                    val bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size) //生成bitmap
                    ivUuid.setImageBitmap(bitmap)
                    // Keeping the server's id lets the later SMS request pair the user's typed
                    // answer with the picture they were shown.
                    uuid = uuidBean.uuid!!
                }

                override fun onDataChange(data: Any?) {
                }

                override fun onReload(v: View?) {
                }

                override fun onDataError(msg: String?) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }
            })
            // Both the empty and the data callbacks count as a successful send: each starts the
            // 60-second timer and disables tvGetCode until the timer's onFinish enables it again.
            mViewModel.sendCodeLiveData.observe(
                this@ChangeNewPhoneAty,
                object : IStateObserver<Any>(null) {
                    override fun onDataEmpty() {
                        countDownTimer.start()
                        tvGetCode.isEnabled = false
                    }

                    override fun onDataChange(data: Any?) {
                        countDownTimer.start()
                        tvGetCode.isEnabled = false
                    }

                    override fun onReload(v: View?) {
                    }

                    override fun onDataError(msg: String?) {
                        QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                    }

                    override fun onError(e: Throwable?) {
                        ToastUtils.showLong("请求出错")

                    }

                    override fun onErrorMsg(msg: String?) {
                        dismissLoading()
                        QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                    }

                })
            // Receives the reply to changePhone; success starts countDownTimer1 rather than
            // navigating at once, so the success tip stays visible for about two seconds.
            mViewModel.loginLiveData.observe(this@ChangeNewPhoneAty, object : IStateObserver<AccessToken>(null) {
                override fun onDataChange(data: AccessToken?) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_SUCCESS, "手机号更换成功", 2000)
                    countDownTimer1.start()
                }

                override fun onDataError(msg: String?) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onReload(v: View?) {
                }

            })
        }
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        mBinding?.apply {
            // Shows the currently stored number in masked form.
            tvPhone.text = StringUtils.toStarPhone(SpUtils.getString("phone"))
            // Submit starts disabled and dimmed; only the etCode watcher below turns it on.
            tvSubmit.isEnabled = false
            tvSubmit.alpha = 0.5f
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        mBinding?.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // The checks run in order: an empty captcha answer stops here first, then an empty or
            // invalid phone. Only when both pass is an SMS request built with the purpose value
            // "CT_CHANGE_PHONE".
            tvGetCode.setOnClickListener {
                val uuidStr = etUuid.text.toString()
                if (uuidStr.isEmpty()) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, "请输入图形验证码", 2000)
                    return@setOnClickListener
                }
                if (etPhone.text.toString().isEmpty() ||
                    !RegexUtils.checkMobile(etPhone.text.toString())
                ) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 2000)
                } else {
                    val sms =
                        SendSms(
                            etPhone.text.toString(),
                            "CT_CHANGE_PHONE",
                            etUuid.text.toString(),
                            uuid
                        )
                    val body = JSONObject.toJSONString(
                        sms
                    ).toRequestBody("application/json".toMediaTypeOrNull())
                    mViewModel.sendSmsMessage(body)
                }
            }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The check runs only when etCode changes. For example, typing the sixth digit
                    // while etPhone is valid enables submit. A later edit to etPhone alone leaves
                    // the button as it was, which is why the submit handler checks the phone
                    // again.
                    if (s!!.length >= 6 && RegexUtils.checkMobile(etPhone.text.toString())) {
                        tvSubmit.isEnabled = true
                        tvSubmit.alpha = 1f
                    } else {
                        tvSubmit.isEnabled = false
                        tvSubmit.alpha = 0.5f
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
                }

            })
            // throttleFirst lets only the first click in each one-second window through. retry
            // resubscribes to the click stream if it errors, so the button keeps working.
            RxView.clicks(tvSubmit).retry().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (etPhone.text.toString().isEmpty() ||
                    !RegexUtils.checkMobile(etPhone.text.toString())
                ) {
                    QMUITips().showTips(this@ChangeNewPhoneAty, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 2000)
                    return@subscribe
                } else {
                    // The request carries only the new number and the SMS code; the captcha is not
                    // resent.
                    val changePhone = ChangePhone(etPhone.text.toString(), etCode.text.toString())
                    val body = JSONObject.toJSONString(
                        changePhone
                    ).toRequestBody("application/json".toMediaTypeOrNull())
                    mViewModel.changePhone(body)
                }
            }
        }
    }
    /**
     * Runs for 60000 ms with a tick every 1000 ms. Integer division gives whole seconds: a
     * millisUntilFinished of 59400 becomes 59, shown as "重新获取(59s)".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (mBinding != null) {
                if (mBinding!!.tvGetCode == null) {
                    cancle()
                } else {
                    mBinding!!.tvGetCode.setTextColor(Color.parseColor("#999999"))
                    val second = (millisUntilFinished / 1000).toInt()
                    mBinding!!.tvGetCode.text = "重新获取(" + String.format("%s%s", second.toString(), "s)")
                }
            }
        }

        // Turns tvGetCode back on, with its original label and colour, so another code can be
        // requested.
        override fun onFinish() {
            if (mBinding != null) {
                if (mBinding!!.tvGetCode == null)
                    cancle()
                else {
                    mBinding!!.tvGetCode.isEnabled = true
                    mBinding!!.tvGetCode.text = "获取验证码"
                    mBinding!!.tvGetCode.setTextColor(Color.parseColor("#1354BE"))
                }
            }
        }

        // Named helper used by both callbacks; it simply calls the timer's own cancel.
        fun cancle() {
            cancel()
        }
    }

    // 更换成功后延时跳转到登录页
    private val countDownTimer1: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        // Navigation is skipped when the binding is gone, so no login screen is opened for an
        // activity whose views are already released.
        override fun onFinish() {
            if (mBinding != null) {
                startActivity(Intent(this@ChangeNewPhoneAty, CodeLoginAty::class.java))
                finish()
            }
        }
    }

    /**
     * Both timers are cancelled before the base teardown. Without this, a pending tick or finish
     * could update released views or launch the login screen after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        countDownTimer1.cancel()
        super.onDestroy()
    }

}
