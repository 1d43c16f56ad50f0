/*
 * Logs a user in with a phone number and an SMS code, behind an image captcha and an agreement
 * checkbox, and offers a third-party OAuth login beside it. initData asks LoginVM for a captcha,
 * then wires listeners and observers. The captcha observer stores uuid, and the get-code click
 * sends that uuid with the phone number and the typed captcha text. A successful send starts
 * countDownTimer, which keeps the get-code button disabled and relabelled for 60 seconds. The
 * login button posts the phone and code, and a returned token is saved under "token" and read back
 * by toWeb.
 */
package com.cc.suzhufang.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.bean.AccessToken
import com.cc.suzhufang.bean.SZDCodeBean
import com.cc.suzhufang.databinding.AtyCodeLoginBinding
import com.cc.suzhufang.request.LoginOrSign
import com.cc.suzhufang.request.SendSms
import com.cc.suzhufang.utils.RegexUtils
import com.cc.suzhufang.vm.LoginVM
import com.cc.suzhufang.web.WebViewAty
import com.belronor.common.base.BaseActivity
import com.belronor.common.base.bean.UUIDBean
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.support.LiveDataBus
import com.belronor.common.utils.SpUtils
import com.belronor.common.widget.QMUITips
import com.jakewharton.rxbinding2.view.RxView
import com.lanneza.oauth.SzdApiFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class CodeLoginAty : BaseActivity<AtyCodeLoginBinding>() {
    /**
     * Resolved lazily through Koin. Every request this screen makes, and every LiveData it
     * observes, goes through this view model.
     */
    private val mViewModel by viewModel<LoginVM>()
    /**
     * Sent as the last SendSms field. In this class a captcha is requested only from initData, so
     * this value stays fixed for the life of the screen.
     */
    var uuid = ""
    override fun getLayoutId(): Int {
        return R.layout.aty_code_login
    }

    /**
     * initView runs before initListener, so the get-code button starts grey before any text
     * watcher can restyle it.
     */
    override fun initData(bundle: Bundle?) {
        mViewModel.getUUid()
        initView()
        initListener()
        registerObserve()
    }

    /**
     * Changes only the look. The button stays enabled, and its click handler does its own
     * validation whatever colour it shows.
     */
    private fun initView() {
        mBinding?.let {
            it.tvGetCode.background = getDrawable(R.drawable.bg_code_btn_grey)
            it.tvGetCode.setTextColor(Color.parseColor("#999999"))
        }
    }

    private fun registerObserve() {
        mBinding?.let {
            // A data result and an empty result are both treated as "code sent": the timer starts
            // and the button is disabled until countDownTimer.onFinish. The error callbacks only
            // dismiss the loading shown by the click handler, so the button stays usable for
            // another try.
            mViewModel.sendCodeLiveData.observe(this, object : IStateObserver<Any?>(null) {
                override fun onDataChange(data: Any?) {
                    dismissLoading()
                    countDownTimer.start()
                    it.tvGetCode.isEnabled = false
                }

                override fun onDataEmpty() {
                    dismissLoading()
                    countDownTimer.start()
                    it.tvGetCode.isEnabled = false
                }

                override fun onDataError (msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {
                    dismissLoading()
                }
            })
            // On success the token is stored under "token", which toWeb later appends to web
            // pages. Then 4 is posted on the "tab" channel of LiveDataBus for whatever observes
            // it.
            mViewModel.loginLiveData.observe(this, object : IStateObserver<AccessToken?>(null) {
                override fun onDataChange(data: AccessToken?) {
                    SpUtils.put("token", data!!.accessToken)
                    QMUITips()
                        .showTipsWithBackPressed(this@CodeLoginAty, QMUITips.ICON_TYPE_SUCCESS, "登录成功", 2000)
                    LiveDataBus.get().with("tab").postValue(4)
                }

                override fun onDataError  (msg: String?) {
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {

                }
            })
            // onDataChange does nothing here; the captcha reaches this screen only through
            // onDataUUId.
            mViewModel.uuidLiveData.observe(this, object : IStateObserver<Any?>(null) {
                override fun onDataChange(data: Any?) {

                }
                // The image arrives Base64-encoded and is decoded into
                // a bitmap. Its uuid is stored because the SMS request must send it together with
                // the text the user typed. Until this runs, uuid stays empty.
                override fun onDataUUId(uuidBean: UUIDBean?) {
                    val decodedByte =
                        Base64.decode(
                            uuidBean!!.img, Base64.DEFAULT
                        )
                    it.ivUuid.setImageBitmap(
                        BitmapFactory
                            .decodeByteArray(decodedByte, 0, decodedByte.size)
                    )
                    uuid = uuidBean.uuid!!
                }

                override fun onDataError  (msg: String?) {
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@CodeLoginAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                override fun onReload(v: View?) {

                }
            })
        }
    }

    private fun initListener() {
        mBinding?.let {
            // Both links open the same redirect page and differ only in the key passed to toWeb.
            it.tvPrivacy.setOnClickListener {
                toWeb("7_0_13")
            }
            it.tvProtocol.setOnClickListener {
                toWeb("7_0_14")
            }
            // finish() removes this screen, so pressing back on the password screen does not
            // return here.
            it.tvPassLogin.setOnClickListener {
                startActivity(Intent(this, PwdLoginAty::class.java))
                finish()
            }
            it.ivBack.setOnClickListener {
                onBackPressed()
            }

            // The parameter is named _ so that `it` still means the binding. Checks run in order:
            // agreement ticked, captcha text not empty, phone not empty and passing checkMobile.
            // The first failure shows its tip and sends nothing.
            it.tvGetCode.setOnClickListener { _ ->
                if (it.cbAgree.isChecked) {
                    if (it.etUuid.text.toString().isEmpty()) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入图形验证码", 2000)
                    } else {
                        if (it.etPhone.text.toString().isNotEmpty() && RegexUtils.checkMobile(it.etPhone.text.toString())) {
                            // The loading shown here is dismissed by the sendCodeLiveData
                            // observer, whichever callback fires.
                            showLoading()
                            // Field order is phone, the fixed "CT_LOGIN", the typed captcha text,
                            // and the uuid of the captcha image that is on screen.
                            val requestBody = JSONObject
                                .toJSONString(
                                    SendSms(
                                        it.etPhone.text.toString(),
                                        "CT_LOGIN",
                                        it.etUuid.text.toString(),
                                        uuid
                                    )
                                )
                                .toRequestBody("application/json".toMediaTypeOrNull())
                            mViewModel.sendSmsMessage(requestBody)
                        } else {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 2000)
                        }
                    }
                } else {
                    QMUITips()
                        .showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户协议》和《隐私协议》", 3000)
                }
            }
            it.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged  (
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged  (
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged  (s: Editable) {
                    // Only the length is tested, not checkMobile. Typing the 11th character turns
                    // the button blue, and deleting one character greys it again.
                    if (s.length >= 11) {
                        it.tvGetCode.background = getDrawable(R.drawable.bg_code_btn)
                        it.tvGetCode.setTextColor(Color.parseColor("#1354BE"))
                    } else {
                        it.tvGetCode.background = getDrawable(R.drawable.bg_code_btn_grey)
                        it.tvGetCode.setTextColor(Color.parseColor("#999999"))
                    }
                }
            })
            it.etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged  (
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged  (
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged  (s: Editable) {
                    // Login is enabled only when the code has at least 6 characters, the phone
                    // passes checkMobile and the captcha field is not empty. This watcher and the
                    // captcha watcher are the only places that set tvLogin's state, so editing
                    // only the phone leaves the button as last set.
                    if (s.length >= 6 && RegexUtils.checkMobile(it.etPhone.text.toString())&& it.etUuid.text.toString().isNotEmpty()
                    ) {
                        it.tvLogin.isEnabled = true
                        it.tvLogin.alpha = 1.0f
                    } else {
                        it.tvLogin.isEnabled = false
                        it.tvLogin.alpha = 0.5f
                    }
                }
            })
            it.etUuid.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged  (
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged  (
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged  (s: Editable) {
                    // From the captcha field, as from the code field, at least 6 code characters are
                    // needed.
                    if (s.isNotEmpty() && RegexUtils.checkMobile(it.etPhone.text.toString())&& it.etCode.text.toString().length >= 6
                    ) {
                        it.tvLogin.isEnabled = true
                        it.tvLogin.alpha = 1.0f
                    } else {
                        it.tvLogin.isEnabled = false
                        it.tvLogin.alpha = 0.5f
                    }
                }
            })

            // A disabled tvLogin delivers no clicks, so the enabled state from the watchers gates
            // this stream. throttleFirst passes the first click in each 1-second window and drops
            // the rest, so a double tap sends one request. Inside subscribe, `it` is the click
            // event, which is why the binding is reached through mBinding!!.
            RxView.clicks(it.tvLogin)
                .retry()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mBinding!!.cbAgree.isChecked) {
                        // Only the agreement and the phone are checked again here; code length and
                        // captcha were already required to enable the button.
                        if (mBinding!!.etPhone.text.toString().isNotEmpty() && RegexUtils.checkMobile(
                                mBinding!!.etPhone.text.toString()
                            )
                        ) {
                            // The login body carries just the phone and the SMS code; the captcha
                            // text and uuid were used only for sending the SMS.
                            val requestBody = JSONObject
                                .toJSONString(
                                    LoginOrSign(
                                        mBinding!!.etPhone.text.toString(),
                                        mBinding!!.etCode.text.toString()
                                    )
                                )
                                .toRequestBody("application/json".toMediaTypeOrNull())
                            mViewModel.loginOrSign(requestBody)
                        } else {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 2000)

                        }
                    } else {
                        QMUITips()
                            .showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户协议》和《隐私协议》", 3000)
                    }
                }

            // Inside the OAuth callback, `it` is the response, not the binding. The response is
            // turned into JSON with Gson and read back with fastjson. A statusCode of "0" sends
            // the authCode, wrapped in SZDCodeBean, to szdLogin. Any other status shows the
            // response's message.
            it.ivSzd.setOnClickListener {
                val api = SzdApiFactory.createSzdAPI()
                api.registerApp("YOUR_SZD_APP_ID")
                api.sendOauthRequest({
                    val response = GsonUtils.toJson(it)
                    if (JSONObject.parseObject(response).getString("statusCode") == "0") {
                        val authCode = JSONObject.parseObject(response).getString("authCode")
                        //去登录
                        val requestBody = JSONObject
                            .toJSONString(
                                SZDCodeBean(authCode)
                            )
                            .toRequestBody("application/json".toMediaTypeOrNull())
                        mViewModel.szdLogin(requestBody)
                    } else {
                        QMUITips().showTips(
                            this, QMUITips.ICON_TYPE_INFO, JSONObject.parseObject(response).getString("message"), 2000
                        )
                    }
                },
                    "snsapi_userinfo", "111111111111")
            }
        }
    }

    /**
     * The web screen gets two extras: a base address, taken from preferences or the built-in
     * default, and a path to the redirect page. For example, key "7_0_13" with stored token abc
     * gives the path "/pages/redirect/index?url=7_0_13&token=abc". With no token the "&token" part
     * is left out.
     */
    private fun toWeb(url: String) {
        val intent = Intent(this, WebViewAty::class.java)
        intent.putExtra("h5Address", SpUtils.getString("h5Address") ?: "https://h5.example:8888/#")
        if (SpUtils.getString("token").isNullOrEmpty()){
            intent.putExtra("pathAddress","/pages/redirect/index?url=$url")
            Log.e("log",SpUtils.getString("h5Address") ?: "https://h5.example:8888/#/pages/redirect/index?url=$url")
        }else{
            intent.putExtra("pathAddress","/pages/redirect/index?url=$url&token=${SpUtils.getString("token")}")
            Log.e("log",SpUtils.getString("h5Address") ?: "https://h5.example:8888/#/pages/redirect/index?url=$url")
        }
        startActivity(intent)
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Started only by the sendCodeLiveData observer
     * and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer =
        object : CountDownTimer(60000, 1000) {
            // Each tick re-applies the grey style and shows the whole seconds left. Integer
            // division truncates, so 59400 ms shows "重新获取(59s)".
            override fun onTick  (millisUntilFinished: Long) {
                mBinding?.let {
                    if (it.tvGetCode == null) {
                        this.cancle()
                        return
                    }
                    it.tvGetCode.background = getDrawable(R.drawable.bg_code_btn_grey)
                    it.tvGetCode.setTextColor(Color.parseColor("#999999"))
                    val second = ((millisUntilFinished / 1000).toInt())
                    it.tvGetCode.text = "重新获取" + "(" + String.format("%s%s", second.toString(), "s)")
                }
            }

            // Restores the enabled, blue "获取验证码" state whatever the phone field holds. It matches
            // the look the phone watcher gives for 11 or more characters.
            override fun onFinish() {
                mBinding?.let {
                    if (it.tvGetCode == null) {
                        this.cancle()
                        return
                    }
                    it.tvGetCode.isEnabled = true
                    it.tvGetCode.text = "获取验证码"
                    it.tvGetCode.background = getDrawable(R.drawable.bg_code_btn)
                    it.tvGetCode.setTextColor(Color.parseColor("#1354BE"))
                }
            }

            // Delegates to cancel. Called from the null checks in onTick and onFinish to stop any
            // further callbacks.
            fun cancle() {
                cancel()
            }
        }

    /**
     * Cancelled before super.onDestroy so that no pending tick or finish touches the views of a
     * destroyed screen.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}
