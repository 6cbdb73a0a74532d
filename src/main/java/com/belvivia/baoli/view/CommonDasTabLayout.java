/*
 * A tab strip that adds nothing to the library class; the constructors only pass through.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The app's tab strip: FlycoTabLayout's CommonTabLayout (setTabData, setOnTabSelectListener,
 * setCurrentTab).
 */
public class CommonDasTabLayout extends CommonTabLayout {

    public CommonDasTabLayout(Context context) {
        super(context);
    }

    public CommonDasTabLayout(Context context, AttributeSet attrs) {
        // This is the constructor that inflation from an XML layout calls.
        super(context, attrs);
    }
}
