package com.belvivia.baoli.util;

import android.text.InputFilter;

public class EditTextUtil {

    /**
     * Input filters that cut the text at maxLen characters.
     */
    public static InputFilter[] getFilters(int maxLen) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLen)};
    }
}
