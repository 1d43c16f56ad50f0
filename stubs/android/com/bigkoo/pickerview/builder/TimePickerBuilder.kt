/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
 * Collects the options of a date/time picker and builds it (see TimePickerView). The look-only
 * options that Android's NumberPicker has no setting for (visible item count, line spacing,
 * alpha gradient) are accepted and left out.
 */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context?, private val listener: OnTimeSelectListener?) {
    private val options = PickerOptions(requireNotNull(context))
    private var changeListener: OnTimeSelectChangeListener? = null
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var date: Calendar? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener?): TimePickerBuilder {
        changeListener = listener
        return this
    }

    /** Which of year, month, day, hours, minutes, seconds have a wheel. */
    fun setType(type: BooleanArray): TimePickerBuilder {
        this.type = type
        return this
    }

    fun isDialog(isDialog: Boolean): TimePickerBuilder {
        options.isDialog = isDialog
        return this
    }

    fun addOnCancelClickListener(cancelListener: View.OnClickListener?): TimePickerBuilder {
        options.cancelListener = cancelListener
        return this
    }

    fun setItemVisibleCount(count: Int): TimePickerBuilder = this

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float): TimePickerBuilder = this

    fun isAlphaGradient(isAlphaGradient: Boolean): TimePickerBuilder = this

    fun setSubmitColor(textColorConfirm: Int): TimePickerBuilder {
        options.submitColor = textColorConfirm
        return this
    }

    fun setCancelColor(textColorCancel: Int): TimePickerBuilder {
        options.cancelColor = textColorCancel
        return this
    }

    /** The date the wheels start at. */
    fun setDate(date: Calendar?): TimePickerBuilder {
        this.date = date
        return this
    }

    /** The earliest and latest date that can be picked. */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerBuilder {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    fun build(): TimePickerView =
        TimePickerView(options, type, date, startDate, endDate, listener, changeListener)
}
