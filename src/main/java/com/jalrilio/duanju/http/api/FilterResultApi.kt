/*
 * Builds the /api/search/screen filter query. Callers keep the selected filters in a
 * WrapFilterBean, which can also render a summary with getTextTip, and then copy it into the
 * request with setParams. Psize has no setter here and stays 12.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class FilterResultApi : IRequestApi {

    override fun getApi(): String {
        return "/api/search/screen"
    }

    /**
     * Holds mutable filter state. Show_local and show_type_pid feed only the summary text and are
     * never copied into the request, while local and type_pid are.
     */
    class WrapFilterBean(
        var theme: String = "",
        var local: String = "",
        var show_local: String = "",
        var background: String = "",
        var audience: String = "",
        var new_time: String = "",
        var sort: String = "",
        var pn: Int = 1,
        var icon_type_not: String = "",
        var startday: String = "",
        var endday: String = "",
        var vod_type: Int = 0,
        var show_type_pid: String = "",
        var type_pid: String = "",
        var years: String = "",

        ) {

        /**
         * Returned by getTextTip when none of the displayed filters is set.
         */
        var defaultTip: String = ""
        var textStringBuilder: StringBuilder = StringBuilder()

        /**
         * Joins the non-empty theme, background, audience, show_local, show_type_pid and years,
         * each followed by "·". For example, theme "A" and years "B" give "A·B·", which is then
         * trimmed to "A·B".
         */
        fun getTextTip(): String {
            // The builder is kept between calls, so it is cleared first to stop the new tip from
            // appending to the old one.
            textStringBuilder.clear()
            if (theme.isNotEmpty()) {
                textStringBuilder.append(theme).append("·")
            }

            if (background.isNotEmpty()) {
                textStringBuilder.append(background).append("·")
            }

            if (audience.isNotEmpty()) {
                textStringBuilder.append(audience).append("·")
            }

            if (show_local.isNotEmpty()) {
                textStringBuilder.append(show_local).append("·")
            }

            if (show_type_pid.isNotEmpty()) {
                textStringBuilder.append(show_type_pid).append("·")
            }

            if (years.isNotEmpty()) {
                textStringBuilder.append(years).append("·")
            }
            // Each appended part adds at least two characters, so a length above 1 means some
            // filter was set and the last character is the trailing separator. Otherwise the
            // builder is empty and defaultTip is used.
            if (textStringBuilder.length > 1) {
                textStringBuilder.deleteRange(textStringBuilder.length - 1, textStringBuilder.length)
            } else {
                textStringBuilder.append(defaultTip)
            }
            return textStringBuilder.toString()
        }


    }


    @HttpRename("theme")
    private var theme: String = ""

    @HttpRename("local")
    private var local: String = ""

    @HttpRename("background")
    private var background: String = ""

    @HttpRename("audience")
    private var audience: String = ""

    @HttpRename("new_time")
    private var new_time: String = ""

    @HttpRename("sort")
    private var sort: String = ""

    @HttpRename("type_pid")
    private var type_pid: String = ""

    @HttpRename("years")
    private var years: String = ""

    @HttpRename("pn")
    private var pn: Int = 1

    @HttpRename("psize")
    private var psize: Int = 12

    @HttpRename("icon_type_not")
    private var icon_type_not: String = ""

    @HttpRename("startday")
    private var startday: String = ""

    @HttpRename("endday")
    private var endday: String = ""

    @HttpRename("vod_type")
    private var vod_type: Int = 0

    /**
     * Copies every bean field that maps to a request parameter, including pn, which selects the
     * page.
     */
    fun setParams(bean: WrapFilterBean): FilterResultApi {
        this.theme = bean.theme
        this.background = bean.background
        this.audience = bean.audience
        this.local = bean.local
        this.new_time = bean.new_time
        this.sort = bean.sort
        this.type_pid = bean.type_pid
        this.years = bean.years
        this.pn = bean.pn
        this.icon_type_not = bean.icon_type_not
        this.startday = bean.startday
        this.endday = bean.endday
        this.vod_type = bean.vod_type
        return this
    }
}
