/*
 * A ViewPager whose swipe paging can be switched off and whose page-change animation time depends
 * on how far the jump is. When isCanScroll is false, both touch methods return false, so drags are
 * ignored but code can still change pages. An XScroller handed in through setScroller has its
 * duration set before each setCurrentItem call.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.belvivia.baoli.util.XScroller;

public class CustomViewPager extends ViewPager {

	private boolean isCanScroll = true;
	private XScroller xScroller;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEnableScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The short-circuit skips ViewPager's own handling entirely while scrolling is disabled.
		return isCanScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isCanScroll && super.onTouchEvent(ev);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		if (xScroller != null) {
			// Moving from page 1 to 4 gives a distance of 3, so the duration is 0 and the switch
			// is instant. A move from 1 to 2 gets 250 ms.
			if (Math.abs(getCurrentItem() - item) > 1) {
				//当前页滑动距离超过1页的时候，设置滑动的时间为0   如从1滑向4  1滑向3  都没有动画，直接切换到指定页面
				xScroller.setDuration(0);
				super.setCurrentItem(item, smoothScroll);
			} else {
				//当前页滑动距离为1，时间设置大一点，保留滑动效果为宜
				xScroller.setDuration(250);
				super.setCurrentItem(item, smoothScroll);
			}
		} else {
			super.setCurrentItem(item, smoothScroll);
		}
	}

	@Override
	public void setCurrentItem(int item) {
		// The one-argument form never animates.
		super.setCurrentItem(item, false);
	}


	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	/**
	 * Only stores the scroller; setCurrentItem reads it, and it has no effect while null.
	 */
	public void setScroller(XScroller xScroller) {
		this.xScroller = xScroller;
	}
}
