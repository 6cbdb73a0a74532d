/*
 * A RadioGroup that lays its buttons out left to right and wraps them onto new lines. onMeasure
 * wraps against a fixed 240dp width to find the widest line and the summed line heights. onLayout
 * repeats the same wrapping against the actual width r - l, placing each child after the previous
 * one. Children's layout params are cast to MarginLayoutParams, so margins count toward every
 * line.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.belvivia.baoli.util.DensityUtils;

public class FlowRadioGroup extends RadioGroup {
    private static final String TAG = "FlowRadioGroup";

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int maxWidth = DensityUtils.dp2px(240f);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children must be measured first; the loop below reads their measured widths and heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = this.getChildCount();
        int lineHeight = 0;
        int currentTotalWidth = 0;
        int maxWidthLine = 0;
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            View childView = this.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int childMeasuredWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // For example, with a limit of 480px, no padding and three 200px children, the third
            // child makes 600 > 480 and wraps. The first line's 400 becomes the widest line, and
            // the last-child step then adds the second line's height.
            if (currentTotalWidth + childMeasuredWidth + getPaddingLeft() + getPaddingRight() > maxWidth){
                //如果放不下，则换行
               maxWidthLine = Math.max(currentTotalWidth, maxWidthLine);
               maxHeight += lineHeight;
               lineHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
               currentTotalWidth = childMeasuredWidth;
                Log.v(TAG, "maxHeight:" + maxHeight + "---maxWidth:" + maxWidthLine);

            }else {
                //current子view可以放到当前行，继续放
                currentTotalWidth += childMeasuredWidth;
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // The last line never triggers a wrap, so its height and width are added here. With no
            // children the loop does not run and only the padding remains.
            if (i == count - 1) {
                maxHeight += lineHeight;
                maxWidthLine = Math.max(currentTotalWidth, maxWidthLine);
            }
        }

        maxWidthLine += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        // An EXACTLY width spec still yields the 240dp limit, not the spec's own size.
        int realWidth = (widthMode == MeasureSpec.EXACTLY) ? maxWidth : maxWidthLine;
        int realHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : maxHeight;

        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        // Wrapping here uses the width actually assigned, which can differ from the 240dp limit
        // used during measuring.
        int maxWidth = r - l;
        int lineWidth = getPaddingLeft();
        int lineHeight = 0;
        int top = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View childView = this.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            if (lineWidth + lp.leftMargin + childView.getMeasuredWidth() + lp.rightMargin + getPaddingRight() > maxWidth) {
                //如果放不下，则换行
                lineWidth = getPaddingLeft();
                top += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                //lineHeight置为目前childView的高度。当然也可以把之前最大的记录下来，为接下来的换行做准备。这里没记录也是因为大部分情况放不下也是因为它达到限制,条目高度相同
            } else {
                //current子view可以放到当前行，继续放
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            int left = lineWidth + lp.leftMargin;
            int bottom = top + lp.topMargin + childView.getMeasuredHeight();
            // The top margin is applied inside the line, so each line's top is shared by all its
            // children.
            childView.layout(left, top + lp.topMargin, left + childView.getMeasuredWidth(), bottom);
            lineWidth += lp.leftMargin + childView.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
