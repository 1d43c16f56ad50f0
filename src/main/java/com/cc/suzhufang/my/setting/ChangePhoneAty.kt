/*
 * Verifies the user's current phone number with a captcha and an SMS code before opening
 * ChangeNewPhoneAty. initData asks LoginVM for a captcha, and its observer shows the Base64 image
 * and keeps the returned uuid in a field. The get-code button then sends the stored phone, that
 * uuid and the typed captcha; a success starts a 60-second countdown that keeps the button
 * disabled. Submit is enabled once the SMS code reaches six characters, and its success response
 * stores the token and moves on. The captcha response must arrive before requesting a code, or the
 * request goes out with an empty uuid.
 */
package com.cc.suzhufang.my.setting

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
import com.cc.suzhufang.databinding.AtyChangePhoneBinding
import com.cc.suzhufang.request.LoginOrSign
import com.cc.suzhufang.request.SendSms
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
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePhoneAty : BaseActivity<AtyChangePhoneBinding>() {
    private val mViewModel: LoginVM by viewModel()
    /**
     * Captcha id filled in by onDataUUId and sent as udid with the SMS request; it stays empty
     * until the captcha response arrives.
     */
    var uuid = ""
    override fun initData(savedInstanceState: Bundle?) {
        // The request starts before the observers are registered; LiveData still hands its latest
        // value to an observer added later once the activity is active.
        mViewModel.getUUid()
        initView()
        initListener()
        registerObserve()
    }

    private fun registerObserve() {
        mBinding?.apply {
            mViewModel.uuidLiveData.observe(this@ChangePhoneAty, object : IStateObserver<Any?>(null) {

                override fun onDataUUId(uuidBean: UUIDBean?) {
                    // The image and uuid are forced non-null, so a response missing either throws
                    // here instead of showing an error tip.
                    val bytes = Base64.decode(uuidBean!!.img, Base64.DEFAULT)
                    ivUuid.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                    this@ChangePhoneAty.uuid = uuidBean.uuid!!
                }

                override fun onDataChange(data: Any?) {
                }

                override fun onDataError(msg: String?) {
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {
                }

            })
            mViewModel.sendCodeLiveData.observe(this@ChangePhoneAty, object : IStateObserver<Any?>(null) {
                override fun onDataChange(data: Any?) {
                    // The countdown starts on a data response and also on an empty one, so a
                    // success without a body still locks the button.
                    countDownTimer.start()
                    tvGetCode.isEnabled = false
                }

                override fun onDataEmpty() {
                    countDownTimer.start()
                    tvGetCode.isEnabled = false
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onDataError(msg: String?) {
                    ToastUtils.showShort(msg)
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {
                }

            })
            mViewModel.loginLiveData.observe(this@ChangePhoneAty, object : IStateObserver<AccessToken?>(null) {
                override fun onDataChange(data: AccessToken?) {
                    // The new token overwrites the stored "token" entry before navigating.
                    // finish() removes this screen, so going back from the new-phone screen does
                    // not return here.
                    SpUtils.put("token", data!!.accessToken)
                    startActivity(Intent(this@ChangePhoneAty, ChangeNewPhoneAty::class.java))
                    finish()
                }


                override fun onDataError(msg: String?) {
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {
                }

            })
        }
    }

    private fun initView() {
        mBinding?.apply {
            // The phone shown in masked form is the one saved in SpUtils, and both later requests
            // use that same stored value.
            tvPhone.text = StringUtils.toStarPhone(SpUtils.getString("phone"))
            // Submit starts disabled and half transparent; only the etCode watcher below turns it
            // on.
            tvSubmit.isEnabled = false
            tvSubmit.alpha = 0.5f
        }
    }


    private fun initListener() {
        mBinding?.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            tvGetCode.setOnClickListener {
                // Only the captcha field is checked; the phone comes from storage and the uuid
                // from the earlier captcha response.
                if (etUuid.text.toString().isEmpty()) {
                    QMUITips().showTips(this@ChangePhoneAty, QMUITips.ICON_TYPE_INFO, "请输入图形验证码", 2000)
                } else {
                    val sendSms = SendSms(
                        phone = SpUtils.getString("phone").toString(),
                        udid = uuid,
                        source = "CT_LOGIN",
                        code = etUuid.text.toString()
                    )
                    val body = RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        JSONObject.toJSONString(sendSms)
                    )
                    mViewModel.sendSmsMessage(body)
                }

            }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Examples: five typed characters keep submit disabled at alpha 0.5, and six
                    // or more enable it at full opacity. The length is the only check; the content
                    // is not validated.
                    if (s!!.length < 6) {
                        tvSubmit.isEnabled = false
                        tvSubmit.alpha = 0.5f
                    } else {
                        tvSubmit.isEnabled = true
                        tvSubmit.alpha = 1.0f
                    }
                }
            })

            // throttleFirst drops any click within one second of an accepted one, so a double tap
            // sends a single login request. retry() resubscribes if the click stream errors.
            RxView.clicks(tvSubmit).retry().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    //提交手机号
                    val loginOrSign = LoginOrSign(
                        phone = SpUtils.getString("phone").toString(),
                        smsCode = etCode.text.toString(),
                    )
                    val body = RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        JSONObject.toJSONString(loginOrSign)
                    )
                    mViewModel.loginOrSign(body)
                }
        }

    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds by integer
     * division, so 42500 ms left shows "重新获取(42s)".
     */
    private var countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding?.apply {
                if (tvGetCode == null) {
                    cancle()
                } else {

                    tvGetCode.setTextColor(Color.parseColor("#999999"))
                    tvGetCode.text = "重新获取(" + String.format("%s%s", (millisUntilFinished / 1000).toString(), "s)")
                }
            }
        }

        // When the countdown ends, the button is enabled again and its original label and blue
        // colour come back.
        override fun onFinish() {
            mBinding?.apply {
                if (tvGetCode == null) {
                    cancle()
                } else {
                    tvGetCode.isEnabled = true
                    tvGetCode.text = "获取验证码"
                    tvGetCode.setTextColor(Color.parseColor("#1354BE"))

                }
            }

        }

        fun cancle() {
            cancel()
        }
    }

    override fun onDestroy() {
        // The timer is stopped before the activity is destroyed so that no later tick or finish
        // callback touches this screen's views.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_change_phone
    }
}
