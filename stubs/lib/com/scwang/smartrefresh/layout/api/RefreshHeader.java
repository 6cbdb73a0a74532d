package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (see SmartRefreshLayout).
 */
public interface RefreshHeader {
}
