/*
 * Fetches a configuration JSON through LoginVM, saves it under "Menu" along with a startup image
 * URL under "splashPic", then after a two-second countdown opens WelcomeAty or MainAty. On first
 * launch (isFirst still false) a policy dialog must be accepted before the request goes out, and
 * cancelling it closes the screen. The observer stores the response and starts the timer, whose
 * onFinish reads "Menu" back to pick the next screen. onResume shows whatever "splashPic" held at
 * that moment, so a URL saved during this launch appears only on a later resume.
 */
package com.cc.suzhufang.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cc.suzhufang.R
import com.cc.suzhufang.bean.UrlBean
import com.cc.suzhufang.databinding.AtySplashBinding
import com.cc.suzhufang.main.MainAty
import com.cc.suzhufang.vm.LoginVM
import com.cc.suzhufang.widgets.AlertDialogs
import com.belronor.common.base.BaseActivity
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.utils.SpUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashAty : BaseActivity<AtySplashBinding>() {

    private val mViewModel: LoginVM by viewModel()


    override fun onResume() {
        super.onResume()
        // Skips loading when no startup image URL has been stored yet, as on the very first
        // launch.
        if (!SpUtils.getString("splashPic").isNullOrEmpty()) {
            showImg()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        if (!SpUtils.getBoolean("isFirst", false)) {
            AlertDialogs().showPrivateDialog(this, "用户协议和隐私政策", "", "同意并进入", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    mViewModel.policy("app.suzhufang.config")
                }

                override fun cancel() {
                    finish()
                }

            })

        } else {
            mViewModel.policy("app.suzhufang.config")
        }
        registerObserve()
    }


    /**
     * Both Glide memory and disk caching are off, so each call fetches the image again instead of
     * reusing an older copy.
     */
    private fun showImg() {
        mBinding?.run {
            Glide.with(this@SplashAty)
                .load(SpUtils.getString("splashPic"))
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(iv)
        }
    }

    /**
     * Calls onFinish once after 2000 ms, and the ticks do nothing. It is started only from the
     * policy observer, so the screen stays until a response arrives.
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            mBinding?.run {
                // Sets isFirst to true so later launches skip both the dialog and this branch. It
                // opens WelcomeAty only when the saved config has welcomePageCanUse true, and
                // fastjson's getBooleanValue gives false when the key is absent.
                if (!SpUtils.getBoolean("isFirst", false)) {
                    SpUtils.put("isFirst", true)
                    val jsonObject = JSONObject.parseObject(SpUtils.getString(("Menu")))
                    if (jsonObject.getBooleanValue("welcomePageCanUse")){
                        startActivity(Intent(this@SplashAty, WelcomeAty::class.java))
                        finish()
                    }else{
                        startActivity(Intent(this@SplashAty, MainAty::class.java))
                        finish()
                    }

                }else{
                startActivity(Intent(this@SplashAty, MainAty::class.java))
                finish()
            }
            }
        }
    }

    /**
     * Cancelling stops onFinish from starting another activity after this one is destroyed.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.aty_splash
    }

    private fun registerObserve() {
        mBinding?.run {
            mViewModel.policyLiveData.observe(this@SplashAty, object : IStateObserver<String>(null) {
                override fun onDataChange(data: String) {
                    mBinding?.run {
                        // "Menu" must be saved before the timer starts because onFinish and
                        // WelcomeAty both read it.
                        SpUtils.put("Menu", data)

                        // startupPage is read as a string and parsed a second time, then mapped to
                        // UrlBean for its url.
                        val jsonObject = JSONObject.parseObject(data)
                        val startUpPage =
                            JSONObject.parseObject(jsonObject.getString("startupPage"))
                        val toJavaObject = JSONObject.toJavaObject(startUpPage, UrlBean::class.java)
                        SpUtils.put("splashPic", toJavaObject.url)

                        countDownTimer.start()
                    }

                }

                override fun onReload(v: View?) {

                }

                override fun onError(e: Throwable) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onDataError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
        }

    }
}
