/*
 * Caches the ad configuration returned by the server: after the base proxy handles the response,
 * the bean is saved only when the request succeeded and carried a result, otherwise the stored
 * configuration stays unchanged.
 */
package com.jalrilio.duanju.other

import com.hjq.http.listener.HttpCallbackProxy
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.model.HttpData

/**
 *    desc   : 广告配置接口的回调：成功时缓存广告配置
 */
class AdConfigResponseListener(activity: AppActivity) :
    HttpCallbackProxy<HttpData<AdConfigApi.Bean?>>(activity) {

    override fun onHttpSuccess(result: HttpData<AdConfigApi.Bean?>) {
        super.onHttpSuccess(result)
        val bean = result.getResult()
        if (result.isRequestSucceed() && bean != null) {
            MineSpUtils.saveAdConfig(bean)
        }
    }
}
