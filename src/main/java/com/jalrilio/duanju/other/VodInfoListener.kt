/*
 * Reduces the drama info response to one onBack call per outcome: (true, drama) for a successful
 * request carrying data, and (false, null) for an unsuccessful request, a null result or a
 * transport failure.
 */
package com.jalrilio.duanju.other

import com.hjq.http.listener.HttpCallbackProxy
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.ui.home.bean.VodItemBean

/**
 *    desc   : 剧集信息接口（/api/video/result）的回调：成功且有数据时回调 (true, 剧集)，否则 (false, null)
 */
class VodInfoListener(
    activity: AppActivity,
    private val onBack: (state: Boolean, vod: VodItemBean?) -> Unit
) : HttpCallbackProxy<HttpData<VodItemBean?>>(activity) {

    override fun onHttpSuccess(result: HttpData<VodItemBean?>) {
        super.onHttpSuccess(result)
        val bean = result.getResult()
        if (result.isRequestSucceed() && bean != null) {
            onBack(true, bean)
        } else {
            onBack(false, null)
        }
    }

    override fun onHttpFail(throwable: Throwable) {
        super.onHttpFail(throwable)
        // Base handling runs first, so onBack comes after the proxy's own failure handling.
        onBack(false, null)
    }
}
