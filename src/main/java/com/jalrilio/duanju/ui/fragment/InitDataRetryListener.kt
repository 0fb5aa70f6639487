/*
 * Retry handler for a StatusLayout that reruns the owning fragment's initData.
 */
package com.jalrilio.duanju.ui.fragment

import com.jalrilio.duanju.widget.StatusLayout

class InitDataRetryListener(private val fragment: TaskFragment) : StatusLayout.OnRetryListener {

    override fun onRetry(layout: StatusLayout) {
        fragment.initData()
    }
}
