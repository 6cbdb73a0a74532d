package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * pull-to-refresh handed on to androidx SwipeRefreshLayout, with the members the app calls. The
 * default header creator runs for each layout so that its colours apply; SwipeRefreshLayout draws
 * its own spinner in place of the header. Loading more is not offered (the app switches it off).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    // Kept as given; not used, as loading more is not offered.
    private static DefaultRefreshFooterCreator sFooterCreator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) {
            sHeaderCreator.createRefreshHeader(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /**
     * The first colour is the spinner's background, the second the spinner's own.
     */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), colorIds[0]));
        }
        if (colorIds.length > 1) {
            setColorSchemeColors(ContextCompat.getColor(getContext(), colorIds[1]));
        }
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        setOnRefreshListener(() -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
