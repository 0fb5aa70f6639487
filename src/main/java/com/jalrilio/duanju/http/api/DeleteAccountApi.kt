package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * Deletes the signed-in account; the server checks the account and its password.
 */
class DeleteAccountApi : IRequestApi {
    override fun getApi(): String {
        return "/api/user/delete"
    }

    @HttpRename("account")
    private var account: String = ""

    @HttpRename("password")
    private var password: String = ""

    fun setParams(account: String, password: String): DeleteAccountApi {
        this.account = account
        this.password = password
        return this
    }
}
