package com.cc.suzhufang.bean

/**
 * The startupPage entry of the app config; url is the splash image address. The default value
 * gives fastjson a no-arg constructor.
 */
data class UrlBean(var url: String? = null)
