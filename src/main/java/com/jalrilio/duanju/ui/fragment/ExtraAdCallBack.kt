/*
 * Ad callback for an extra ad tied to one task item. When the ad closes, it reports the task
 * change to the fragment with the value 2. For check-in tasks it also stores a per-day watched
 * flag in shared preferences and disables the check-in button. Failure and cache-ready events both
 * close the fragment's loading dialog, and failure also shows a toast; the other events do
 * nothing.
 */
package com.jalrilio.duanju.ui.fragment

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.api.TaskApi
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.SPKey
import com.yk.e.`object`.AdInfo

class ExtraAdCallBack(
    private val fragment: TaskFragment,
    private val item: TaskApi.TaskItemBean,
    private val context: Context
) : Admanager.AdCallBack {

    override fun onAdClick() {
    }

    override fun onAdClose() {
        fragment.apiTaskChange(item, 2)
        if (item.task_type == TaskFragment.TASK_TYPE_CHECKIN) {
            // The key carries the date key, so each day has a separate watched flag.
            val watchAdSpKey = "task_checkin_extra_ad_watched_${SPKey.getDateKey()}"
            // The false argument makes SPUtils apply the write asynchronously instead of
            // committing it synchronously.
            SPUtils.getInstance().put(watchAdSpKey, true, false)
            // Safe calls skip the button update when the fragment holds no check-in button.
            fragment.btnCheckin?.isEnabled = false
            fragment.btnCheckin?.text = context.getString(R.string.task_checkined)
        }
    }

    override fun onAdFail(code: Int, message: String?) {
        fragment.hideDialog()
        ToastUtils.showShort(context.getString(R.string.text_ad_play_fail))
    }

    override fun onAdShow(info: AdInfo?) {
    }

    override fun onAdVideoCache() {
        // The loading dialog closes as soon as the video is cached, not when the ad closes.
        fragment.hideDialog()
    }

    override fun onAdVideoComplete() {
    }

    override fun onReward(reward: String?) {
    }
}
