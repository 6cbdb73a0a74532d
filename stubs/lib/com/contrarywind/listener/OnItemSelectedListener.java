package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView 4.1.x's OnItemSelectedListener (see com.contrarywind.view.WheelView).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
