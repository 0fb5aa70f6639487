/*
 * Handles the server reply to a token upload, saving the token under "device_token" only on a
 * successful response.
 */
package com.jalrilio.duanju.ui.service

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.http.model.HttpData
import com.hjq.http.listener.HttpCallbackProxy

class TokenUploadCallback(
        private val token: String
    ) : HttpCallbackProxy<HttpData<Any>>(null) {
        override fun onHttpSuccess(result: HttpData<Any>) {
            if (result.isRequestSucceed()) {
                SPUtils.getInstance().put("device_token", token, false)
            }
        }
    }
