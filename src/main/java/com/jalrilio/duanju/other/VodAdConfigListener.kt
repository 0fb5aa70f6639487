/*
 * Stores the ad configuration that comes with a drama info request, but only when the request
 * succeeded with a result. Otherwise the cached configuration stays, and failures go only to the
 * base proxy.
 */
package com.jalrilio.duanju.other

import com.hjq.http.listener.HttpCallbackProxy
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.model.HttpData

/**
 *    desc   : 打开剧集信息时一并请求的广告配置回调：成功时更新缓存的广告配置
 */
class VodAdConfigListener(activity: AppActivity) :
    HttpCallbackProxy<HttpData<AdConfigApi.Bean?>>(activity) {

    override fun onHttpSuccess(result: HttpData<AdConfigApi.Bean?>) {
        super.onHttpSuccess(result)
        val bean = result.getResult()
        if (result.isRequestSucceed() && bean != null) {
            MineSpUtils.saveAdConfig(bean)
        }
    }
}
