package com.belvivia.baoli.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller whose duration is set from outside: CustomViewPager sets 0 to jump and 250 ms to
 * slide to the next page.
 */
public class XScroller extends Scroller {

    private int mDuration = 250;

    public XScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
