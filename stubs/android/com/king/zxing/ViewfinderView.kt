/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), which is not served here.
 * The frame drawn over the camera preview; a plain view here, since no preview ever shows (see
 * CaptureActivity).
 */
package com.king.zxing

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
