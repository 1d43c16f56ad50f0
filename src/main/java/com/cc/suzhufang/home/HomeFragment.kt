/*
 * Supplies fragment_home to BaseFragment through getLayoutId, and in initData does nothing but
 * wire click listeners.
 */
package com.cc.suzhufang.home

import android.content.Intent
import com.cc.suzhufang.R
import com.cc.suzhufang.databinding.FragmentHomeBinding
import com.cc.suzhufang.home.scan.ScanActivity
import com.belronor.common.base.BaseFragment

/**
 * Home tab, the middle page of MainAty. It shows fragment_home; the scan entry opens ScanActivity.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {
        initListener()
    }

    private fun initListener() {
        // mBinding may be null, and in that case no listener is set on llScan.
        mBinding?.let {
            it.llScan.setOnClickListener {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                startActivity(Intent(requireContext(), ScanActivity::class.java))
            }
        }
    }
}
