/*
 * Builds a user-activity record request with an event name, a visited page and an optional extra
 * parameter, each sent under its snake_case @HttpRename key to the path from getApi.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class AppUActiveAddApi : IRequestApi {

    @HttpRename("user_event")
    private var userEvent: String = ""

    @HttpRename("visit_page")
    private var visitPage: String = ""

    @HttpRename("ext_param")
    private var extParam: String = ""

    /**
     * extParam defaults to an empty string, so callers may pass only the event and page; the
     * instance is returned for chaining.
     */
    fun setParams(
        userEvent: String,
        visitPage: String,
        extParam: String = ""
    ): AppUActiveAddApi {
        this.userEvent = userEvent
        this.visitPage = visitPage
        this.extParam = extParam
        return this
    }

    override fun getApi(): String {
        return "/api/appuactive/add"
    }
}
