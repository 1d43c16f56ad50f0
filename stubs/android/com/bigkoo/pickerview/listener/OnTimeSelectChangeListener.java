/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here.
 * Told each time the wheels of the time picker move to another date.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
