package com.belronor.common.base

/**
 * Status bar looks that BaseActivity.setStatusBar can apply.
 */
enum class StatusBarStyle {
    //白色状态栏，深色图标
    NORMAL
}
