/*
 * Converts dp to whole pixels by display density and gives the screen width in pixels.
 */
package com.belvivia.baoli.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /**
     * dp to pixels by the screen's density.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, so 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
