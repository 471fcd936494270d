// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (library not served): the layout handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
