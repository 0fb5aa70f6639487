/*
 * Keeps per-session ad interaction data in a singleton: the first-frame timestamp, a view size and
 * recent clicks keyed by a rising sequence number. recordClick stamps a click relative to the
 * first frame and stores it under the next number. updateLastClickInfo then fills the element name
 * and the parameters into that newest click, and getValidClickInfos returns only the clicks that
 * received a name. onFirstFrameStarted should run before recordClick; otherwise clickTime is
 * measured from 0 and holds absolute epoch milliseconds.
 */
package com.kwai.network.feature.reward.model

import androidx.annotation.Keep
import com.kwai.network.core.AdLogger
import com.kwai.network.core.AdSdkUtils
import com.kwai.network.core.ClickDurationAccessor
import com.kwai.network.core.ClickInfoAccessors
import com.kwai.network.core.ClickPositionRatioAccessor
import com.kwai.network.core.ClickTimeAccessor
import com.kwai.network.core.ExtInfoAccessor
import com.kwai.network.core.FieldAccessorRegistry
import com.kwai.network.core.LruMap
import com.kwai.network.core.PressureAccessor
import com.kwai.network.core.SizeAccessor
import com.kwai.network.core.ViewNameAccessor
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object UserAdDataCenter {
    @JvmField
    var viewSize: IntArray? = null
    @JvmField
    var firstFrameTime: Long = 0
    /**
     * Keyed by clickSequence, with 12 passed as the map's size.
     */
    @JvmField
    var clickInfoLruMap: LruMap<Int, ClickInfo> = LruMap(12)
    /**
     * Incremented before each insert, so the first recorded click is stored under key 1.
     */
    @JvmField
    var clickSequence = 0

    @Keep
    class ClickInfo {
        var clickTime //点击时间，时移
                : Long = 0
        var viewName //点击的View元素id
                : String? = null
        var clickPositionRatio //点击的位置
                : DoubleArray? = null
        var clickDurationMS //点击时间，单位毫秒
                : Long = 0
        var pressure //触碰压力
                = 0f
        var size //触碰区域大小
                = 0f
        var extInfo //扩展参数
                : String? = null

        /**
         * Builds JSON-like text by hand: null fields become the literal null, strings are wrapped
         * in quotes and the ratio array becomes a bracketed comma list, e.g.
         * {"clickTime":500,"viewName":null,"clickPositionRatio":[0.5,0.25],...}.
         */
        override fun toString(): String {
            val stringBuilder = StringBuilder()
                .append("{")
                .append("\"clickTime\":" + clickTime + ",")
                .append("\"viewName\":${if (viewName == null) null else "\"" + viewName + "\""},")
                .append("\"clickPositionRatio\":${if (clickPositionRatio == null) null else "[" + clickPositionRatio?.joinToString(",") + "]"},")
                .append("\"clickDurationMS\":" + clickDurationMS + ",")
                .append("\"pressure\":" + pressure + ",")
                .append("\"size\":" + size + ",")
                .append("\"extInfo\":${if (extInfo == null) null else "\"" + extInfo + "\""}")
                .append("}")
            return stringBuilder.toString()
        }
    }

    init {
        // 注册 ClickInfo 字段访问器，只注册一次
        if (!ClickInfoAccessors.registered) {
            ClickInfoAccessors.registered = true
            FieldAccessorRegistry.register(ClickInfo::class.java, "clickTime", ClickTimeAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "viewName", ViewNameAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "clickPositionRatio", ClickPositionRatioAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "clickDurationMS", ClickDurationAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "pressure", PressureAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "size", SizeAccessor.INSTANCE)
            FieldAccessorRegistry.register(ClickInfo::class.java, "extInfo", ExtInfoAccessor.INSTANCE)
        }
    }

    @JvmStatic
    fun updateLastClickInfo(parameters: Map<String, String>) {
        val viewId = parameters["element"]
        AdLogger.debug("UserAdDataCenter", "updateLastClickInfo: $viewId+$parameters")
        // Only the newest click is updated, and a later call overwrites its fields again; if no
        // click is stored under the current sequence, nothing happens.
        clickInfoLruMap.get(clickSequence)?.let { clickInfo ->
            clickInfo.viewName = viewId
            clickInfo.extInfo = AdSdkUtils.toJson(parameters).toString()
        }
    }

    @JvmStatic
    fun getClickInfoList(): List<ClickInfo> {
        // Returns a new list copied from the map's current values.
        return clickInfoLruMap.values.toList()
    }

    @JvmStatic
    fun onFirstFrameStarted(parameters: Map<String, String>) {
        AdLogger.debug("UserAdDataCenter", "onFirstFrameStarted: $parameters")
        firstFrameTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun recordClick(clickRatio: ClickInfo) {
        // Mutates the passed object. Example: firstFrameTime 1000 and a click at 1500 give
        // clickTime 500, stored under key 1 when it is the first click.
        clickSequence++
        clickRatio.clickTime = System.currentTimeMillis() - firstFrameTime
        clickInfoLruMap.put(clickSequence, clickRatio)
    }

    @JvmStatic
    fun getValidClickInfos(): List<ClickInfo> {
        return getClickInfoList().filter { it.viewName != null }
    }

    @JvmStatic
    fun setViewSize(previewWidth: Int, previewHeight: Int) {
        // Stored as a two-element array, width first and height second.
        viewSize = intArrayOf(previewWidth, previewHeight)
    }
}
