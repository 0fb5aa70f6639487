/*
 * Supplies the base URL for EasyHttp requests and rotates to other hosts when one fails. getHost
 * lazily picks the last working host saved under BACKUP_HOST, or the built-in main host, and loads
 * backups from the cached api config. getAnotherHost walks backupHosts round-robin through
 * tagIndex, and recodeFailedHost moves a host from backupHosts into failedHosts so rotation skips
 * it. Once backups run out, failed hosts are put back and a cloud host is looked up from cache or
 * network. All of this state lives on the shared singleton instance.
 */
package com.jalrilio.duanju.http.model

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.CloudApi
import com.jalrilio.duanju.http.api.InitApi
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.ResponseClass
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class RequestServer : IRequestServer {

    companion object {
        val BACKUP_HOST = "backup_host"

        /**
         * Singleton created through Holder; callers share its host lists and index.
         */
        val instance = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = RequestServer()
    }

    /**
     * Position of the next backup to hand out; getBackupUrl resets it to 0 once it reaches the set
     * size.
     */
    var tagIndex = 0

    var hostUrl = ""

    /**
     * LinkedHashSet keeps insertion order, so elementAt gives a stable rotation and duplicate
     * hosts are stored once.
     */
    var backupHosts = LinkedHashSet<String>()
    var failedHosts = LinkedHashSet<String>()

    /**
     * 请求云域名，缓存中已有云域名时直接使用并返回true
     * @return
     */

    private fun apiCloudHost(): Boolean {

        if (NetworkUtils.isConnected()) {
            MLog.logError("==========>>> 有网络 请求云域名")

            // A cached cloud_url is used at once and returns true without any request.
            val cloud_url = SPUtils.getInstance().getString("cloud_url")
            MLog.logError("==========>>>> 云域名 $cloud_url")
            if (!TextUtils.isEmpty(cloud_url)) {
                hostUrl = cloud_url
                backupHosts.add(cloud_url)
                return true
            } else {


                // 缓存中没有 再请求下
                MLog.logError("==========>>>> 获取云域名 ")
                var isFetched = false
                var requestTime = System.currentTimeMillis()

                var currentActivity =
                    ActivityManager.getInstance().topActivity

                // The network fetch runs only when the top activity is an AppActivity, which is
                // passed to EasyHttp as the LifecycleOwner.
                if (currentActivity is AppActivity) {

                    // Both the two-second timer thread and the fetch thread count down, so await
                    // returns on whichever finishes first.
                    val countdownLatch = CountDownLatch(1)
                    // Carries the fetched URL across threads; if the timer wins, get() is still
                    // null and hostUrl is left unchanged, though a later fetch still caches
                    // cloud_url.
                    val fetchedUrl = AtomicReference<String>()
                    Thread {
                        // 最多等待两秒，超时后放行等待的线程
                        Thread.sleep(2000)
                        countdownLatch?.countDown()
                    }.start()

                    Thread {

                        try {
                            val cloudUrl = EasyHttp.get(currentActivity as LifecycleOwner).api(CloudApi())
                                .execute(object : ResponseClass<String>() {})

                            if (!TextUtils.isEmpty(cloudUrl)) {

                                // Empty or invalid responses leave fetchedUrl unset, so nothing is
                                // cached or added.
                                if (FunUtil.isValidCloudUrl(cloudUrl)) {

                                    SPUtils.getInstance().put("cloud_url", cloudUrl, false)
                                    fetchedUrl.set(cloudUrl)

                                }


                            }
                            isFetched = true
                            MLog.logError("==========>>> 获取耗时 " + (System.currentTimeMillis() - requestTime) + " ")
                            MLog.logError("==========>>> 获取云域名成功 " + cloudUrl)
                            countdownLatch?.countDown()

                        } catch (e: Exception) {
                            countdownLatch?.countDown()
                            LogHelper.log("===========>>>> ", e.message)
                        }
                    }.start()

                    MLog.logError("===========>>>> await")
                    countdownLatch?.let {
                        try {
                            it.await()
                        } catch (e: Exception) {

                            LogHelper.log("===========>>>> ", e.message)
                        }
                    }
                    fetchedUrl.get()?.let {
                        hostUrl = it
                        backupHosts.add(it)
                    }

                }
                // The fetch path returns false even when it has set hostUrl.
                return false
            }
        }
        return false
    }

    private fun initHost() {
        var lastAccess = SPUtils.getInstance().getString(BACKUP_HOST)

        if (!TextUtils.isEmpty(lastAccess)) {

            LogHelper.log("===========>>>> 读取上次能使用的域名 ", lastAccess)
            // Unlike replaceHost, this path keeps any trailing slash; getHost trims it afterwards.
            hostUrl = lastAccess!!
        } else {
            hostUrl = AppApplication.getInstance().getString(R.string.main_host)
        }
        // Reloading backups also clears failedHosts and restarts the pool.
        initBackupHost()
    }

    /**
     * 替换域名
     * 获取下个域名
     */
    override fun getAnotherHost(): String {
        var backupUrl = getBackupUrl()
        if (!TextUtils.isEmpty(backupUrl)) {
            hostUrl = backupUrl
        } else {
            hostUrl = AppApplication.getInstance().getString(R.string.main_host)
        }
        // The trailing slash is dropped so request paths can be appended without a double slash.
        if (hostUrl.endsWith("/")) {
            hostUrl = hostUrl.substring(0, hostUrl.length - 1)
        }
        LogHelper.log("============>>>> getAnotherHost ", hostUrl)

        return hostUrl!!
    }

    /**
     * 轮流获取下一个备用域名，没有备用域名时返回空字符串
     */
    fun getBackupUrl(): String {

        if (backupHosts!!.size > 0) {

            // Example: with backups {a, b} and tagIndex 2, the index wraps to 0, a is returned and
            // tagIndex becomes 1.
            if (tagIndex >= backupHosts!!.size) {
                tagIndex = 0
            }
            var toString = backupHosts.elementAt(tagIndex)
            tagIndex++
            return toString
        }

        // Failed hosts are retried on later rotations. This call returns "", so getAnotherHost
        // uses the main host now, and any cloud host added here is picked on a later rotation.
        backupHosts.addAll(failedHosts)
        failedHosts.clear()
        apiCloudHost()
        return ""
    }

    /**
     * 获取域名
     */
    override fun getHost(): String {

        // First call, or any call after hostUrl became empty, triggers initHost.
        if (TextUtils.isEmpty(hostUrl)) {
            initHost()
        }
        if (hostUrl.endsWith("/")) {
            hostUrl = hostUrl.substring(0, hostUrl.length - 1)
        }
        return hostUrl!!
    }


    /**
     * 初始化备用域名
     */
    fun initBackupHost() {

        backupHosts.clear()
        failedHosts.clear()
        var cacheApiConfig = MineSpUtils.loadList("cache_api_config", InitApi.ApiConfig::class.java)

        if (cacheApiConfig != null && cacheApiConfig!!.size > 0) {

            for (i in 0 until cacheApiConfig.size) {
                // Only entries with is_open == 1 become backups, without a trailing slash.
                if (cacheApiConfig!![i]!!.is_open == 1) {
                    var api = cacheApiConfig!![i]!!.api
                    if (api!!.endsWith("/")) {
                        api = api.substring(0, api.length - 1)
                    }
                    backupHosts.add(api)
                }
            }
        }

    }


    /**
     * 记录失败的域名
     */
    fun recodeFailedHost(failedHost: String) {

        // The configured cloud host is never marked failed.
        if (failedHost == AppApplication.getInstance().getString(R.string.cloud_host)) {
            return
        }
        failedHosts.add(failedHost)
        // Removal shifts later elements down, so tagIndex may then point one place further along
        // than before.
        backupHosts.remove(failedHost)
    }


    /**
     * 使用上次保存的可用域名
     */
    fun replaceHost() {
        var lastAccess = SPUtils.getInstance().getString(BACKUP_HOST)
        // With nothing saved, hostUrl keeps its current value.
        if (!TextUtils.isEmpty(lastAccess)) {
            if (lastAccess!!.endsWith("/")) {
                lastAccess = lastAccess!!.substring(0, lastAccess!!.length - 1)
            }
            hostUrl = lastAccess


        }
    }


}
