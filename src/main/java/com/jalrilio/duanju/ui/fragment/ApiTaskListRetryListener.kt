/*
 * Retry handler for a StatusLayout that reloads the task list through the owning fragment's
 * apiTaskList.
 */
package com.jalrilio.duanju.ui.fragment

import com.jalrilio.duanju.widget.StatusLayout

class ApiTaskListRetryListener(private val fragment: TaskFragment) : StatusLayout.OnRetryListener {

    override fun onRetry(layout: StatusLayout) {
        fragment.apiTaskList()
    }
}
