package com.belronor.common.network.net

import androidx.lifecycle.MutableLiveData
import com.belronor.common.network.BaseResp

/**
 * Holds the latest response of one request type; observers that register later still get it.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
