/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
 * Collects the options of an options picker and builds it (see OptionsPickerView). Android's
 * NumberPicker has no setting for its divider colour, so setDividerColor is accepted and left out.
 */
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.PickerOptions

class OptionsPickerBuilder(context: Context?, private val listener: OnOptionsSelectListener?) {
    private val options = PickerOptions(requireNotNull(context))

    fun setTitleText(textContentTitle: String?): OptionsPickerBuilder {
        options.titleText = textContentTitle ?: ""
        return this
    }

    fun setDividerColor(dividerColor: Int): OptionsPickerBuilder = this

    fun setTitleBgColor(bgColorTitle: Int): OptionsPickerBuilder {
        options.titleBgColor = bgColorTitle
        return this
    }

    fun setTextColorCenter(textColorCenter: Int): OptionsPickerBuilder {
        options.textColorCenter = textColorCenter
        return this
    }

    fun setContentTextSize(textSizeContent: Int): OptionsPickerBuilder {
        options.contentTextSize = textSizeContent
        return this
    }

    fun setSubmitColor(textColorConfirm: Int): OptionsPickerBuilder {
        options.submitColor = textColorConfirm
        return this
    }

    fun setCancelColor(textColorCancel: Int): OptionsPickerBuilder {
        options.cancelColor = textColorCancel
        return this
    }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options, listener)
}
