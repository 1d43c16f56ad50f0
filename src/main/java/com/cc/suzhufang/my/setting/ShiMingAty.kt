/*
 * Shows the current user's real-name verification record. On start it requests the record for the
 * stored user id through LoginVM. A single observer on the view model's changeNickNameLiveData
 * then fills the name, ID type and ID number views. Failures appear as a tip or a toast, depending
 * on which observer callback fires.
 */
package com.cc.suzhufang.my.setting

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.bean.ShiMingBean
import com.cc.suzhufang.databinding.AtyShimingBinding
import com.cc.suzhufang.utils.StringUtils
import com.cc.suzhufang.vm.LoginVM
import com.belronor.common.base.BaseActivity
import com.belronor.common.base.StatusBarStyle
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.utils.SpUtils
import com.belronor.common.widget.QMUITips
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShiMingAty : BaseActivity<AtyShimingBinding>() {

    private val mViewModel: LoginVM by viewModel()

    private fun initTitle() {
        mBinding?.apply {
            llToolbar.tvTitle.text = "实名信息"
            llToolbar.ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Fires the request before the observer is attached. When userId is not stored it falls back
     * to an empty string, so the call is still made.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getAuditedByUserId(SpUtils.getString("userId").orEmpty())
        setStatusBar(StatusBarStyle.NORMAL)
        initTitle()
        registerObserve()
    }

    private fun registerObserve() {
        mViewModel.changeNickNameLiveData.observe(this, object :
            IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?) {
                mBinding?.apply {
                    // Serializes the untyped payload to a JSON string and parses it back, so that
                    // its fields can be read as a ShiMingBean.
                    val shiMingBean: ShiMingBean = JSON.parseObject(
                        JSONObject.toJSONString(data),
                        ShiMingBean::class.java
                    )
                    tvName.text = StringUtils.toStarName(shiMingBean.realName)
                    // Maps the two-digit type code to a label. A code outside 01 to 08 matches no
                    // branch and leaves tvIdtype's current text unchanged.
                    when (shiMingBean.idType) {
                        "01" -> tvIdtype.text = "身份证"
                        "02" -> tvIdtype.text = "港澳台身份证"
                        "03" -> tvIdtype.text = "护照"
                        "04" -> tvIdtype.text = "户口本"
                        "05" -> tvIdtype.text = "军官证(士兵证)"
                        "06" -> tvIdtype.text = "其他"
                        "07" -> tvIdtype.text = "台胞证"
                        "08" -> tvIdtype.text = "社会统一信用码"
                    }
                    // Only numbers of type 01 go through StringUtils.toStarCardId. Numbers of
                    // every other type are shown as received.
                    if (shiMingBean.idType == "01") {
                        tvIdNo.text = StringUtils.toStarCardId(shiMingBean.idNumber)
                    } else {
                        tvIdNo.text = shiMingBean.idNumber
                    }

                }
            }

            override fun onDataError(msg: String?) {
                QMUITips().showTips(
                    context = this@ShiMingAty,
                    icon_type = QMUITips.ICON_TYPE_FAIL,
                    tipStr = msg,
                    delayMillis = 2000
                )
            }

            override fun onReload(v: View?) {

            }

            override fun onError(e: Throwable?) {
                ToastUtils.showLong("请求出错")
            }

            // Unlike the other failure callbacks, this one dismisses the loading indicator before
            // showing an info tip for 2000 milliseconds.
            override fun onErrorMsg(msg: String?) {
                dismissLoading()
                QMUITips().showTips(
                    context = this@ShiMingAty,
                    icon_type = QMUITips.ICON_TYPE_INFO,
                    tipStr = msg,
                    delayMillis = 2000
                )
            }
        })
    }

    /**
     * Layout resource for this screen's binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.aty_shiming
    }
}
