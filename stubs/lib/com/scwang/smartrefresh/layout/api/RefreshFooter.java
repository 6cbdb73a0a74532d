package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (see SmartRefreshLayout).
 */
public interface RefreshFooter {
}
