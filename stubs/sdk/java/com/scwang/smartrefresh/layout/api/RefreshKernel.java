// Stand-in for the SmartRefreshLayout 1.0.5 API: the handle SmartRefreshLayout gives its header in
// RefreshHeader.onInitialized. No header in the app asks anything of it.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty in this stub, unlike the library's RefreshKernel, which offers methods for moving the
 * layout and changing its state.
 */
public interface RefreshKernel {
}
