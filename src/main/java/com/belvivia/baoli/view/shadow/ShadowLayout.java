/*
 * Gives a frame a rounded white background of 8 dp and a 3 dp elevation that casts the shadow; the
 * setters change its colours later.
 */
package com.belvivia.baoli.view.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvivia.baoli.util.DensityUtils;

/**
 * A card: a frame with a rounded background of a set colour that casts a shadow of a set colour.
 */
public class ShadowLayout extends FrameLayout {

    /**
     * The same drawable is set as the background, so recolouring it in setLayoutBackground changes
     * the shown background without setting it again.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public ShadowLayout(Context context) {
        // Delegating makes both constructors share one setup.
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setCornerRadius(DensityUtils.dip2px(context, 8));
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
        // The shadow follows the view's outline, which by default takes the rounded shape of the
        // background drawable.
        setElevation(DensityUtils.dip2px(context, 3));
    }

    public void setLayoutBackground(int color) {
        mBackground.setColor(color);
    }

    public void setShadowColor(int color) {
        // Shadow colours exist only from API 28; on older systems nothing happens and the default
        // shadow colour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }
}
