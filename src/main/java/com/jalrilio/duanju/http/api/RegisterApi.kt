/*
 * Describes the account registration request and its five form fields.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class RegisterApi:IRequestApi {
    override fun getApi(): String {
        return "/api/public/register"
    }

    //账号
    @HttpRename("account")
    private  var account = ""

    //密码
    @HttpRename("password")
    private var password = ""

    //密保问题
    @HttpRename("question")
    private var question = ""

    //密保答案
    @HttpRename("answer")
    private var answer = ""

    //邀请人
    @HttpRename("invited_by")
    private var invitedby = ""

    /**
     * The inviter is optional and stays empty when left out; all values are stored as given, with
     * no checks.
     */
    fun setParams(account: String, password: String, question:String,answer:String,invited_by:String=""):RegisterApi{
        this.account=account
        this.password=password
        this.question=question
        this.answer=answer
        this.invitedby=invited_by
        return this
    }
}
