/*
 * Builds a push-task log request: setParams fills three string fields, and each is sent under the
 * key named in its @HttpRename to the path that getApi returns.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class AdNotificationApi : IRequestApi {

    @HttpRename("push_id")
    private var push_id: String = ""

    @HttpRename("data_type")
    private var data_type: String = ""

    @HttpRename("type")
    private var type: String = ""

    /**
     * Returns this same instance so calls can be chained; until this runs, all three fields keep
     * their empty-string defaults.
     */
    fun setParams(
        push_id: String,
        data_type: String,
        type: String,
    ): AdNotificationApi {
        this.push_id = push_id
        this.data_type = data_type
        this.type = type
        return this
    }

    override fun getApi(): String {
        return "/api/log/push_task"
    }
}
