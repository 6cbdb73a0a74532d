/*
 * Draws a theme-coloured bar whose filled width follows the load percentage given to
 * setWebProgress; show and hide switch it between visible and gone.
 */
package com.belvivia.baoli.feature.webview.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvivia.baoli.R;

/**
 * A thin bar across the top of a web view that fills as the page loads.
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setWebProgress(int progress) {
        mProgress = progress;
        // invalidate makes onDraw run again with the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filled width is width times progress over 100, e.g. 50 on a 720-pixel view fills 360
        // pixels; the value is not clamped.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
