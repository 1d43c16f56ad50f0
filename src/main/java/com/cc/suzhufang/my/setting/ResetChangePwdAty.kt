/*
 * Sets a new password for the phone number passed in the "phone" intent extra. The submit button
 * is enabled once both password fields reach 8 characters. A tap checks the new password with
 * RegexUtils.checkPassword and that the confirmation matches, then MD5-hashes both values and
 * sends them with the phone as a JSON body through LoginVM.updatePassword. Results arrive through
 * two observers, one on the token-based and one on the phone-based update LiveData, and both show
 * the same success and error tips.
 */
package com.cc.suzhufang.my.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.AtyPwdResetChangeBinding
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

class ResetChangePwdAty: BaseActivity<AtyPwdResetChangeBinding>() {
    /**
     * Read once in initData and put into each ResetPwd request. It stays empty if the launching
     * intent did not supply the extra.
     */
    var phone:String = ""
    private val mViewModel by viewModel<LoginVM>()

    override fun initData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("phone")?:""
        initListener()
        registerObserve()
    }

    private fun registerObserve() {
        mBinding?.let { mBinding ->
            mViewModel.updatePasswordByTokenLiveData.observe(this@ResetChangePwdAty, object : IStateObserver<Any>(null) {
                override fun onDataChange(data: Any) {
                    QMUITips().showTipsWithBackPressed(this@ResetChangePwdAty,QMUITips.ICON_TYPE_SUCCESS,"修改密码成功",2000L)
                }

                override fun onDataEmpty() {
                    QMUITips().showTipsWithBackPressed(this@ResetChangePwdAty,QMUITips.ICON_TYPE_SUCCESS,"修改密码成功",2000L)

                }

                override fun onDataError(msg: String) {
                    QMUITips().showTips(this@ResetChangePwdAty,QMUITips.ICON_TYPE_INFO, msg,2000L)
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showLong("请求出错")

                }

                override fun onErrorMsg(msg: String) {
                    // In both observers, onErrorMsg is the only callback that dismisses the
                    // loading indicator.
                    dismissLoading()
                    QMUITips().showTips(this@ResetChangePwdAty,QMUITips.ICON_TYPE_INFO,msg,2000L)

                }

                override fun onReload(v: View) {

                }

            })

            mViewModel.updatePasswordByPhoneLiveData.observe(this@ResetChangePwdAty, object: IStateObserver<Any>(null){
                override fun onDataChange(data: Any) {
                    QMUITips().showTipsWithBackPressed(this@ResetChangePwdAty,QMUITips.ICON_TYPE_SUCCESS,"修改密码成功",2000L)
                }

                override fun onDataEmpty() {
                    QMUITips().showTipsWithBackPressed(this@ResetChangePwdAty,QMUITips.ICON_TYPE_SUCCESS,"修改密码成功",2000L)

                }

                override fun onDataError(msg: String) {
                    QMUITips().showTips(this@ResetChangePwdAty,QMUITips.ICON_TYPE_INFO, msg,2000L)

                }

                override fun onError(e: Throwable) {
                    ToastUtils.showLong("请求出错")

                }

                // Unlike the token observer, this one also shows the tips reported through
                // onShowTip.
                override fun onShowTip(msg: String) {
                    QMUITips().showTips(this@ResetChangePwdAty,QMUITips.ICON_TYPE_INFO, msg,2000L)
                }

                override fun onErrorMsg(msg: String) {
                    dismissLoading()
                    QMUITips().showTips(this@ResetChangePwdAty,QMUITips.ICON_TYPE_INFO,msg,2000L)

                }

                override fun onReload(v: View) {

                }

            })

        }
    }

    private fun initListener() {
        mBinding?.let { mBinding ->
            mBinding.ivBack.setOnClickListener {
                onBackPressed()
            }

            // throttleFirst keeps the first tap and drops any further taps within one second, so a
            // quick double tap sends one request. retry resubscribes if the click stream errors.
            RxView.clicks(mBinding.tvLogin).retry().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                // The new password must be non-empty and pass RegexUtils.checkPassword. Otherwise
                // the invalid-password tip is shown and nothing is sent.
                if (mBinding.etPwd.text.toString().isNotEmpty() && RegexUtils.checkPassword(mBinding.etPwd.text.toString())){
                    // The confirmation must be non-empty and equal to the new password. For
                    // example, "abc12345" against "abc12346" shows the mismatch tip.
                    if (mBinding.etPwdAgain.text.toString().isNotEmpty() && mBinding.etPwdAgain.text.toString()==mBinding.etPwd.text.toString()){
                        // Both fields are hashed with MD5Utils.MD5 first, so the request carries
                        // the hashes rather than the typed text.
                        val newPwd = MD5Utils.MD5(mBinding.etPwd.text.toString())
                        val confirmPwd = MD5Utils.MD5(mBinding.etPwdAgain.text.toString())
                        val resetPwd = ResetPwd(newPwd,confirmPwd,phone)
                        val body = RequestBody.create("application/json".toMediaTypeOrNull(),
                            JSONObject.toJSONString(resetPwd))
                        mViewModel.updatePassword(body)
                    }else{
                        QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"确认密码与新密码不一致",2000L)
                    }
                }else{
                    QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入正确的新密码",2000L)
                }

            }

            // Only edits to the confirm field run this check, and it then reads the lengths of
            // both fields. With 8 characters in each, the button is enabled at full opacity. With
            // 7 in either, it is disabled and dimmed to half opacity.
            mBinding.etPwdAgain.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun afterTextChanged(p0: Editable?) {
                    if (p0!!.length >= 8 && mBinding.etPwd.text.toString().length>=8) {
                        mBinding.tvLogin.isEnabled = true
                        mBinding.tvLogin.alpha = 1.0f
                    }else{
                        mBinding.tvLogin.isEnabled = false
                        mBinding.tvLogin.alpha = 0.5f

                    }
                }
            })

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.aty_pwd_reset_change
    }


}
