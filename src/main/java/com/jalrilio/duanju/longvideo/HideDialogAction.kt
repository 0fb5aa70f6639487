/*
 * Callback that hides the long-drama detail screen's loading dialog.
 */
package com.jalrilio.duanju.longvideo

/**
 * 广告展示时关闭加载对话框。
 */
internal class HideDialogAction(
    private val activity: LongDramaDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.hideDialog()
    }
}
