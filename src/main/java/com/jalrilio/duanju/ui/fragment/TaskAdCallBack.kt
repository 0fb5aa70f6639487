/*
 * Ad callback for one ad-watching task row in the task list. On close, it reports the task change
 * to the fragment and increments the item's finish count in place. It then rewrites the row title
 * with the new progress and disables the action view once the count reaches the target. Last, it
 * updates the fragment's global ad progress. Failure and cache events close the loading dialog,
 * and failure also shows a toast.
 */
package com.jalrilio.duanju.ui.fragment

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.api.TaskApi
import com.jalrilio.duanju.other.Admanager
import com.yk.e.`object`.AdInfo

class TaskAdCallBack(
    private val adapter: TaskFragment.TaskAdapter,
    private val item: TaskApi.TaskItemBean,
    private val holder: BaseViewHolder,
    private val view: AppCompatTextView
) : Admanager.AdCallBack {

    override fun onAdClick() {
    }

    override fun onAdClose() {
        adapter.taskFragment.apiTaskChange(item)
        // The count is bumped locally, so the row shows new progress without reloading the list.
        item.finish_count += 1
        // For example, content "Watch ad" with finish_count 2 and num 5 gives "Watch ad (2/5)".
        holder.setText(R.id.tv_title, "${item.content} (${item.finish_count}/${item.num})")

        // The check uses equality, so only the increment that lands on num (4 to 5 of 5) disables
        // the view.
        if (item.finish_count == item.num) {
            view.isEnabled = false
            view.text = adapter.context.getString(R.string.task_complete)
        }

        // This runs after the increment, so the fragment reads the updated finish_count.
        adapter.taskFragment.updateGlobalAdProgress(item)
    }

    override fun onAdFail(code: Int, message: String?) {
        adapter.taskFragment.hideDialog()
        ToastUtils.showShort(adapter.context.getString(R.string.text_ad_play_fail))
    }

    override fun onAdShow(info: AdInfo?) {
    }

    override fun onAdVideoCache() {
        adapter.taskFragment.hideDialog()
    }

    override fun onAdVideoComplete() {
    }

    override fun onReward(reward: String?) {
    }
}
