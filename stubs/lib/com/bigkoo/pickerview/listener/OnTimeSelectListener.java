package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView 4.1.x's OnTimeSelectListener (see TimePickerView).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
