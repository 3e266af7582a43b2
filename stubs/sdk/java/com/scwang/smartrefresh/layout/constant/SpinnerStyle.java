// Stand-in for the SmartRefreshLayout 1.0.5 API: how a header moves with the pull.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum also has Scale, FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    /** The header moves down together with the content. */
    Translate
}
