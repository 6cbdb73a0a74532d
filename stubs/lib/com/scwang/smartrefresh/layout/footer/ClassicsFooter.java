package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (see SmartRefreshLayout): the footer's
 * text. It is never shown, as the stand-in offers no loading more, and it has no icon to size.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setText("上拉加载更多");
    }

    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
