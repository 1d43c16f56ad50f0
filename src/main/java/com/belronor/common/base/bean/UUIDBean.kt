package com.belronor.common.base.bean

/**
 * Image captcha: img is the Base64 picture, uuid goes back with the text the user typed.
 */
data class UUIDBean(
    val img: String?,
    val uuid: String?
)
