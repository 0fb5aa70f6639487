/*
 * Returns the proxy cache server from AppApplication.getProxyCacheServer; the context argument is
 * not used.
 */
package com.jalrilio.duanju.ui.home.cache

import android.content.Context
import com.danikula.myvideocache.HttpProxyCacheServer
import com.jalrilio.duanju.app.AppApplication

/**
 * 视频代理缓存：整个应用共用 [AppApplication] 的同一个本地代理服务
 */
object ProxyVideoCacheManager {

    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer {
        return AppApplication.getProxyCacheServer()
    }
}
