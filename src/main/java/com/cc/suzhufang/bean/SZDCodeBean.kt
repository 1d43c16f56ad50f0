package com.cc.suzhufang.bean

/**
 * Request body of the suzhouDao login and verify calls: the auth code returned by the SZD app.
 */
data class SZDCodeBean(val code: String?)
