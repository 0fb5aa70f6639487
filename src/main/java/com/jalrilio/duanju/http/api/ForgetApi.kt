/*
 * Sends a forgotten-password request to /api/public/forgot_pwd with account, password, question
 * and answer, each under its @HttpRename name.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class ForgetApi : IRequestApi {

    override fun getApi(): String {
        return "/api/public/forgot_pwd"
    }

    /**
     * 账号
     */
    @HttpRename("account")
    private var account: String = ""

    @HttpRename("password")
    private var password: String = ""

    @HttpRename("question")
    private var question: String = ""

    @HttpRename("answer")
    private var answer: String = ""

    /**
     * Sets all four parameters in one call and returns this so it can be chained into the request.
     */
    fun setParams(
        account: String,
        password: String,
        question: String,
        answer: String
    ): ForgetApi {
        this.account = account
        this.password = password
        this.question = question
        this.answer = answer
        return this
    }


}
