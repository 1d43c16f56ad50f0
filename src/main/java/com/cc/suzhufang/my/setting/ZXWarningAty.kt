/*
 * Shows the account deletion agreement and allows moving on to ZXPhoneAty only after the agreement
 * box is checked. initData requests the agreement text through policy, then observes
 * policyLiveData and renders the result as HTML. The checkbox listener switches the next button
 * between enabled and dimmed. The click handler checks the box again before it navigates.
 */
package com.cc.suzhufang.my.setting

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.AtyZxwarningBinding
import com.cc.suzhufang.vm.LoginVM
import com.belronor.common.base.BaseActivity
import com.belronor.common.base.StatusBarStyle
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.widget.QMUITips
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注销协议
 */
class ZXWarningAty : BaseActivity<AtyZxwarningBinding>() {
    private val mViewModel: LoginVM by viewModel()

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar(StatusBarStyle.NORMAL)
        // The request starts before the observer is attached; LiveData delivers its current value
        // to a newly added observer, so a result posted in between still arrives.
        mViewModel.policy("szf.cancellation")
        registerObserve()
        initListener()
        initTitle()
    }


    private fun initTitle() {
        mBinding?.run {
            llToolbar.tvTitle.text = "账户注销"
            llToolbar.ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            // Checked makes the button enabled at full opacity; unchecked disables it and dims it
            // to 0.5.
            cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    tvNext.isEnabled = true
                    tvNext.alpha = 1f
                } else {
                    tvNext.isEnabled = false
                    tvNext.alpha = 0.5f
                }
            }
            tvNext.setOnClickListener {
                // The click handler reads the checkbox itself, so navigation does not rely only on
                // the button's enabled state.
                if (cbAgree.isChecked) {
                    // This screen is not finished, so pressing back returns here.
                    startActivity(Intent(this@ZXWarningAty, ZXPhoneAty::class.java))
                } else {
                    QMUITips().showTips(this@ZXWarningAty, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注销协议》", 3000)
                }
            }
        }
    }

    private fun registerObserve() {
        // The observer is registered only when the binding exists.
        mBinding?.let {
            mViewModel.policyLiveData
                    .observe(this, object : IStateObserver<String>(null) {
                        override fun onDataChange(data: String?) {
                            mBinding?.let {
                                // The policy text is treated as HTML markup, not plain text.
                                it.tvContent.text = Html.fromHtml(data)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            ToastUtils.showLong("请求出错")
                        }

                        override fun onDataError(msg: String?) {
                            ToastUtils.showShort(msg)
                        }

                        override fun onReload(v: View?) {

                        }
                    })
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.aty_zxwarning
    }
}
