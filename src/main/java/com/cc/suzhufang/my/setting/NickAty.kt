/*
 * Lets the user edit their nickname, with the field prefilled from the value stored in SpUtils
 * under "nickName". The toolbar's right text submits the name through LoginVM.changeNickName as a
 * JSON body, but only when it is between 1 and 10 characters long. An observer on
 * changeNickNameLiveData handles the result. On success it writes the field's text back to
 * SpUtils, shows a tip through showTipsWithBackPressed and posts an empty value on the
 * "changeNickName" LiveDataBus channel.
 */
package com.cc.suzhufang.my.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.AtyNickBinding
import com.cc.suzhufang.request.ResetNickName
import com.cc.suzhufang.vm.LoginVM
import com.belronor.common.base.BaseActivity
import com.belronor.common.base.StatusBarStyle
import com.belronor.common.network.net.IStateObserver
import com.belronor.common.support.LiveDataBus
import com.belronor.common.utils.SpUtils
import com.belronor.common.widget.QMUITips
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class NickAty : BaseActivity<AtyNickBinding>() {
    private val mViewModel:LoginVM by viewModel()

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar(StatusBarStyle.NORMAL)
        mBinding?.let { mBinding->
            mBinding.etNickName.setText(SpUtils.getString("nickName")?:"" )
        }

        initTitle()
        initListener()
        registerObserve()
    }

    private fun registerObserve() {
        mBinding?.let { mBinding ->
            mViewModel.changeNickNameLiveData.observe(this@NickAty, object : IStateObserver<Any>(null) {
                override fun onDataChange(data: Any) {
                    // Saves what the field holds when the response arrives, not a copy taken at
                    // submit time. The empty post on "changeNickName" acts only as a signal to any
                    // listener on that channel.
                    SpUtils.put("nickName",mBinding.etNickName.text.toString())
                    QMUITips().showTipsWithBackPressed(this@NickAty,QMUITips.ICON_TYPE_INFO,"修改昵称成功",2000L)
                    LiveDataBus.get().with("changeNickName").postValue("")
                }

                // An empty response body is handled the same as returned data, so the change still
                // counts as successful.
                override fun onDataEmpty() {
                    SpUtils.put("nickName",mBinding.etNickName.text.toString())
                    QMUITips().showTipsWithBackPressed(this@NickAty,QMUITips.ICON_TYPE_INFO,"修改昵称成功",2000L)

                    LiveDataBus.get().with("changeNickName").postValue("")
                }

                override fun onDataError(msg: String) {
                    QMUITips().showTipsWithBackPressed(this@NickAty,QMUITips.ICON_TYPE_INFO,msg,2000L)
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showLong("请求出错")
                }

                override fun onErrorMsg(msg: String) {
                    // No other callback in this observer calls dismissLoading.
                    dismissLoading()
                    QMUITips().showTips(this@NickAty,QMUITips.ICON_TYPE_INFO,msg,2000L)
                }

                override fun onReload(v: View) {

                }

            })
        }
    }

    private fun initListener() {
        mBinding?.let { mBinding ->
            mBinding.etNickName.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // The check uses >= 10, so the limit tip already shows when the tenth allowed
                    // character is typed. The text itself is not cut off here.
                    if (editable.length>=10){
                        QMUITips().showTips(this@NickAty,QMUITips.ICON_TYPE_INFO,"最多输入10个字!",2000L)
                    }
                    // The clear icon follows whether the field has any text. Tapping ivClear sets
                    // empty text, which runs this watcher again and hides the icon.
                    if (editable.length>0){
                        mBinding.ivClear.visibility = View.VISIBLE
                    }else{
                        mBinding.ivClear.visibility = View.GONE
                    }
                }
            })

            mBinding.ivClear.setOnClickListener {
                mBinding.etNickName.setText("")
            }
        }
    }

    private fun initTitle() {
        mBinding?.let { mBinding ->
            mBinding.llToolbar.tvTitle.text = "修改昵称"
            mBinding.llToolbar.tvRighttext.text = "确定"
            mBinding.llToolbar.ivBack.setOnClickListener {
                onBackPressed()
            }

            mBinding.llToolbar.tvRighttext.setOnClickListener {
                // Accepts 1 to 10 characters. For example, a 10-character name is sent, while an
                // empty or 11-character one shows the limit tip and makes no request.
                if (mBinding.etNickName.text.toString().length<=10 && mBinding.etNickName.text.toString().isNotEmpty()){
                    val name = ResetNickName(mBinding.etNickName.text.toString())
                    // The ResetNickName object is serialized with fastjson and sent as an
                    // application/json request body.
                    val body = RequestBody.create("application/json".toMediaTypeOrNull(),
                        JSONObject.toJSONString(name))
                    mViewModel.changeNickName(body)
                }else{
                    QMUITips().showTips(this@NickAty,QMUITips.ICON_TYPE_INFO,"昵称不超过10个字",2000L)
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_nick
    }
}
