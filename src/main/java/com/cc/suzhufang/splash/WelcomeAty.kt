/*
 * Shows welcome pages as a paged list of images whose URLs come from the "welcomePage" array in
 * the "Menu" JSON that SplashAty saved. It also reports an install record to the server through
 * LoginVM. initView builds the adapter, the paging layout manager with its page listener, and one
 * indicator view per page, and the listener then keeps the indicators in step with the selected
 * page. The user leaves for MainAty through tvNext or by tapping the last page.
 */
package com.cc.suzhufang.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.fastjson.JSONObject
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.WelcomeAtyBinding
import com.cc.suzhufang.home.fragment.PagerGridLayoutManager
import com.cc.suzhufang.home.fragment.PagerGridSnapHelper
import com.cc.suzhufang.main.MainAty
import com.cc.suzhufang.request.EncryptedData
import com.cc.suzhufang.request.InstallInfo
import com.cc.suzhufang.utils.AESEncryptUtil
import com.cc.suzhufang.utils.ImageUtil
import com.cc.suzhufang.vm.LoginVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belronor.common.base.BaseActivity
import com.belronor.common.utils.SpUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WelcomeAty : BaseActivity<WelcomeAtyBinding>() {

    /**
     * Created in initView; setupIndicators dereferences it with !!, so it must be set before that
     * call.
     */
    private var mLayoutManager: PagerGridLayoutManager? = null
    private val mViewModel: LoginVM by viewModel()

    val menuAdater = MenuAdapter()

    /**
     * Holds the same ImageViews added to indicatorContainer, with index i matching page i; both
     * are cleared together before rebuilding.
     */
    private val indicators = mutableListOf<ImageView>()

    override fun initData(savedInstanceState: Bundle?) {

        initView()

        // The record carries today's date as yyyy-MM-dd in the default locale and the current
        // epoch milliseconds as a string, both taken from the same Calendar instant.
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val format = simpleDateFormat.format(calendar.time)

        val timesmap = calendar.timeInMillis.toString()
        val installInfo = InstallInfo(format, "1", timesmap)

        // install record is sent AES-encrypted
        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            JSONObject.toJSONString(
                EncryptedData(
                    AESEncryptUtil.encryptData(
                        JSONObject.toJSONString(installInfo),
                        "YOUR_AES_KEY_16B"
                    )!!
                )
            )
        )
        mViewModel.appInstallAdd(body)
    }

    private fun initView() {
        mBinding?.run {
            val jsonObject = JSONObject.parseObject(SpUtils.getString("Menu"))
            val jsonArray = jsonObject.getJSONArray("welcomePage")
            // Each string in welcomePage becomes one adapter item holding an image URL.
            val data: MutableList<String> = jsonArray.toJavaList(String::class.java)

            PagerGridSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.adapter = menuAdater
            menuAdater.setNewData(data)
            mLayoutManager = PagerGridLayoutManager(1, 1, 1)

            mLayoutManager?.setPageListener(object : PagerGridLayoutManager.PageListener {
                override fun onPageSelect(pageIndex: Int) {
                    updateIndicators(pageIndex)
                    // pageIndex is zero-based, so with three URLs the last page is index 2,
                    // because 2 + 1 == 3.
                    if (pageIndex + 1 == data.size) {
                        indicatorContainer.visibility = View.GONE
                        tvNext.visibility = View.GONE
                    } else {
                        indicatorContainer.visibility = View.GONE
                        tvNext.visibility = View.GONE
                    }
                }

                override fun onPageSizeChanged(pageSize: Int) {

                }

            })


            recyclerView.layoutManager = mLayoutManager
            // Runs after the layout manager is assigned, because the page count is read from it.
            setupIndicators()
            tvNext.setOnClickListener {
                startActivity(Intent(this@WelcomeAty, MainAty::class.java))
                finish()
            }

            // Only a tap on the last item leaves. With an empty list, size - 1 is -1 and no
            // position matches.
            menuAdater.setOnItemClickListener { adapter, view, position ->

                if (position == adapter.data.size - 1) {
                    startActivity(Intent(this@WelcomeAty, MainAty::class.java))
                    finish()
                }
            }


        }
    }

    inner class MenuAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_welcome) {

        /**
         * Loads each URL into the item's iv_bg through ImageUtil.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            ImageUtil().loadImage(item, helper.getView(R.id.iv_bg))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.welcome_aty
    }


    private fun setupIndicators() {
        mBinding?.run {

            indicatorContainer.removeAllViews()
            indicators.clear()

            // Creates one indicator per page, sized 90 by 40 pixels, with equal left and right
            // margins from indicator_margin.
            for (i in 0 until mLayoutManager!!.totalPageCount!!) {
                val indicator = ImageView(this@WelcomeAty)
                val layoutParams = LinearLayout.LayoutParams(90, 40).apply {
                    setMargins(
                        resources.getDimensionPixelSize(R.dimen.indicator_margin),
                        0,
                        resources.getDimensionPixelSize(R.dimen.indicator_margin),
                        0
                    )
                }
                indicator.layoutParams = layoutParams
                indicators.add(indicator)
                indicatorContainer.addView(indicator)
            }

            if (mLayoutManager!!.totalPageCount!! > 1) {
                indicatorContainer.visibility = View.GONE
            } else {
                indicatorContainer.visibility = View.GONE
            }
        }

    }

    /**
     * Marks the indicator at position as active and all others as inactive; a position past the
     * list leaves every indicator inactive.
     */
    private fun updateIndicators(position: Int) {
        for (i in 0 until indicators.size) {
            indicators[i].setImageResource(
                if (i == position) R.drawable.indicator_active_welc
                else R.drawable.indicator_inactive_welc
            )
        }
    }
}
