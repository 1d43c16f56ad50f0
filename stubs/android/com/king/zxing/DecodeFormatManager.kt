/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), which is not served here.
 * Sets of barcode formats the scanner can be limited to.
 */
package com.king.zxing

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

object DecodeFormatManager {
    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)
}
