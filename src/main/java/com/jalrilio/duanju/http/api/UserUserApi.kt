/*
 * Describes the request to "/api/user/update", carrying device_token, idfa and gaid fields. Each
 * setter returns this so calls can be chained before the request is sent.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class UserUserApi : IRequestApi {

    @HttpRename("device_token")
    private var device_token: String = ""

    @HttpRename("idfa")
    private var idfa: String = ""

    @HttpRename("gaid")
    private var gaid: String = ""

    override fun getApi(): String {
        return "/api/user/update"
    }

    fun setIdfa(idfa: String): UserUserApi {
        this.idfa = idfa
        return this
    }

    /**
     * Sets only device_token; idfa and gaid keep their current values.
     */
    fun setParams(device_token: String): UserUserApi {
        this.device_token = device_token
        return this
    }

    fun setParamsGaid(gaid: String): UserUserApi {
        this.gaid = gaid
        return this
    }
}
