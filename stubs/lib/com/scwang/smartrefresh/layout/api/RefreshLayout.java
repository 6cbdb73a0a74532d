package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (see SmartRefreshLayout).
 */
public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
