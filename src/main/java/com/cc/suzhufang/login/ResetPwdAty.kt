/*
 * An Android screen that sets a new password for the phone number passed in its intent. The
 * "title" extra picks the mode: "忘记密码" (the default) submits through updatePasswordByPhone, and
 * any other title submits through updatePassword. Both paths MD5-hash the two password fields and
 * post them as JSON. Results are read from updatePasswordByPhoneLiveData. On success, unless the
 * title is "设置密码", the form is swapped for a countdown panel and the screen closes after three
 * seconds.
 */
package com.cc.suzhufang.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.AtyPwdResetBinding
import com.cc.suzhufang.request.ResetPwd
import com.cc.suzhufang.utils.MD5Utils
import com.cc.suzhufang.utils.RegexUtils
import com.cc.suzhufang.vm.LoginVM
import com.belronor.common.base.BaseActivity
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.widget.QMUITips
import com.jakewharton.rxbinding2.view.RxView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * 重置密码
 */
class ResetPwdAty : BaseActivity<AtyPwdResetBinding>() {
    /**
     * Obtained lazily from Koin through the viewModel delegate, so it is first created when
     * registerObserve or a click touches it.
     */
    private val mViewModel: LoginVM by viewModel()
    /**
     * Filled from the "phone" extra in initData, or left empty if the extra is absent; it is sent
     * unchanged in the request body.
     */
    var phone: String = ""
    /**
     * Read at click time and when a result arrives, so it drives the header text, which request is
     * sent and which success branch runs.
     */
    var title=""
    /**
     * 倒计时
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // onTick is empty, so only this matters: the screen finishes 3000 ms after start(). The
        // finish is skipped if mBinding is null.
        override fun onFinish() {
            mBinding?.run {
                finish()
            }

        }

        fun cancle() {

        }
    }

    /**
     * Cancelling first keeps a pending countdown from calling finish after the screen is gone.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.aty_pwd_reset

    /**
     * The extras are read before the listeners are set, so the title is in place before any click
     * is handled.
     */
    override fun initData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("phone") ?: ""
        title = intent.getStringExtra("title") ?:"忘记密码"
        mBinding?.tvTitle?.text=title
        initListener()
        registerObserve()
    }

    /**
     * If mBinding is null, no observer is registered, and request results are never shown.
     */
    private fun registerObserve() {
        mBinding?.let { binding ->
            mViewModel.updatePasswordByPhoneLiveData.observe(this, object : IStateObserver<Any>(null) {
                override fun onReload(v: View?) {

                }

                // Success is handled the same way whether or not data came back; onDataEmpty
                // repeats this branch.
                override fun onDataChange(data: Any?) {

                    if (title!="设置密码") {
                        binding.llCountTime.visibility = View.VISIBLE
                        binding.llMain.visibility = View.GONE
                        countDownTimer.start()
                    }else{
                        QMUITips().showTipsWithBackPressed(this@ResetPwdAty, QMUITips.ICON_TYPE_SUCCESS, "设置密码成功", 2000)
                    }
                }

                override fun onDataError(msg: String?) {
                    ToastUtils.showShort(msg)
                }

                override fun onDataEmpty() {
                    if (title!="设置密码") {
                        binding.llCountTime.visibility = View.VISIBLE
                        binding.llMain.visibility = View.GONE
                        countDownTimer.start()
                    }else{
                        QMUITips().showTipsWithBackPressed(this@ResetPwdAty, QMUITips.ICON_TYPE_SUCCESS, "设置密码成功", 2000)
                    }

                }

                override fun onError(e: Throwable?) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onShowTip(msg: String?) {
                    QMUITips().showTips(this@ResetPwdAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }

                // The loading indicator is dismissed before the message so the message is not left
                // under it.
                override fun onErrorMsg(msg: String?) {
                    dismissLoading()
                    QMUITips().showTips(this@ResetPwdAty, QMUITips.ICON_TYPE_INFO, msg, 2000)
                }
            })
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.ivBack.setOnClickListener {
                onBackPressed()
            }
            // throttleFirst passes only the first click in each one-second window, so rapid taps
            // send a single request.
            RxView.clicks(binding.tvLogin).retry().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Both branches check the input the same way; only the view-model call
                    // differs.
                    if (title=="忘记密码") {
                        // The new password must be non-empty and pass RegexUtils.checkPassword,
                        // and the confirmation must match it exactly. Otherwise a tip is shown and
                        // nothing is sent.
                        if (binding.etPwd.text.toString().isNotEmpty() && RegexUtils.checkPassword(binding.etPwd.text.toString())) {
                            if (binding.etPwdAgain.text.toString().isNotEmpty() && binding.etPwdAgain.text.toString() == binding.etPwd.text.toString()) {
                                // The two inputs are equal at this point, so password and confirm
                                // carry the same hash.
                                val password = MD5Utils.MD5(binding.etPwd.text.toString())
                                val confirm = MD5Utils.MD5(binding.etPwdAgain.text.toString())
                                val resetPwd = ResetPwd(password, confirm, phone)
                                // The ResetPwd object is serialized with fastjson and sent with an
                                // application/json content type.
                                val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), JSONObject.toJSONString(resetPwd))
                                mViewModel.updatePasswordByPhone(requestBody)
                            } else {
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "确认密码与新密码不一致", 2000)
                            }
                        } else {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确的新密码", 2000)
                        }

                    }else{
                        if (binding.etPwd.text.toString().isNotEmpty() && RegexUtils.checkPassword(binding.etPwd.text.toString())) {
                            if (binding.etPwdAgain.text.toString().isNotEmpty() && binding.etPwdAgain.text.toString() == binding.etPwd.text.toString()) {
                                val password = MD5Utils.MD5(binding.etPwd.text.toString())
                                val confirm = MD5Utils.MD5(binding.etPwdAgain.text.toString())
                                val resetPwd = ResetPwd(password, confirm, phone)
                                val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), JSONObject.toJSONString(resetPwd))
                                mViewModel.updatePassword(requestBody)
                            } else {
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "确认密码与新密码不一致", 2000)
                            }
                        } else {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确的新密码", 2000)
                        }
                    }

                }
            binding.etPwdAgain.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // This runs only when the confirmation field changes, and it checks lengths only.
                // For example, a password "abcdefgh" with confirmation "abcdefg" (7 characters)
                // keeps the button disabled, and typing an 8th character enables it. Whether the
                // two fields match is checked only on click.
                override fun afterTextChanged(s: Editable) {
                    if (s.length >= 8 && binding.etPwd.text.toString().length >= 8) {
                        binding.tvLogin.isEnabled = true
                        binding.tvLogin.alpha = 1f
                    } else {
                        binding.tvLogin.isEnabled = false
                        binding.tvLogin.alpha = 0.5f
                    }
                }
            })
        }
    }


}
