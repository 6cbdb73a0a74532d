/*
 * A TextView that draws its glyphs a little heavier than regular weight by stroking their outlines
 * as well as filling them.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {
	public MediumBoldTextView(Context context) {
		super(context);
	}

	public MediumBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint textPaint = getPaint();
		// The stroke width is in pixels, and the paint is changed before every draw, so the look
		// stays even if the paint style is reset elsewhere.
		textPaint.setStrokeWidth(1.2f);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		super.onDraw(canvas);
	}
}
