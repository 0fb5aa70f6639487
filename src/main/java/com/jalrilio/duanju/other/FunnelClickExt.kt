/*
 * Wraps click handlers so each click is first reported to StatsUtil and then handed to the
 * handler.
 */
package com.jalrilio.duanju.other

import android.view.View

/**
 * 先上报 View 点击埋点，再执行点击回调。
 */
fun startWithFunnelClick(
    block: (View) -> Unit,
    viewOrNull: View?
) {
    viewOrNull?.let { view ->
        StatsUtil.logViewClick(view)
    }
    // A null view skips reporting, then throws here before block runs.
    block(viewOrNull!!)
}

/**
 * 设置带点击埋点的点击监听。
 */
fun View.setFunnelClickListener(block: (View) -> Unit) {
    this.setOnClickListener(label@ { view -> startWithFunnelClick(block, view); })
}
