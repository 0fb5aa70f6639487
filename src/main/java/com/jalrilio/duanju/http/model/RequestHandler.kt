package com.jalrilio.duanju.http.model

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestHandler
import com.hjq.http.config.IRequestServer
import com.hjq.http.request.HttpRequest
import com.jalrilio.duanju.R
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 请求处理策略
 *
 * Parses each answer into the type the caller asks for: HttpData<T>, a subclass of HttpData, or
 * the plain text for String. A code other than 10000 is handed to onHttpSuccess like any other
 * answer; callers check isRequestSucceed and show the message. An HTTP error status, an answer
 * that cannot be parsed and a network error reach onHttpFail with a readable message.
 */
class RequestHandler(private val application: Application) : IRequestHandler {

    private val gson = Gson()

    override fun requestSuccess(httpRequest: HttpRequest<*>, response: Response, type: Type): Any? {
        if (!response.isSuccessful) {
            throw HttpException(
                application.getString(R.string.http_response_error) + " (" + response.code + ")"
            )
        }
        val text = response.body?.string()
            ?: throw HttpException(application.getString(R.string.http_data_explain_error))

        // The host that answered is kept as the last working one (RequestServer reads it first on
        // the next start). A request that names its own server (CloudApi) is not an API host.
        if (httpRequest.requestApi !is IRequestServer) {
            val host = response.request.url.resolve("/")!!.toString().removeSuffix("/")
            SPUtils.getInstance().put("backup_host", host)
        }

        if (type == String::class.java) {
            return text
        }
        try {
            return gson.fromJson<Any>(text, type)
        } catch (e: JsonParseException) {
            throw HttpException(application.getString(R.string.http_data_explain_error), e)
        }
    }

    override fun requestFail(httpRequest: HttpRequest<*>, throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            return throwable
        }
        // A host that could not be reached is recorded as failed, and the last working host is taken
        // back, so the next request (a retry) starts there again.
        val server = EasyConfig.getInstance().server
        if (throwable is IOException && !httpRequest.isCancelled && httpRequest.requestApi !is IRequestServer && server is RequestServer) {
            server.recodeFailedHost(server.host)
            server.replaceHost()
        }
        val message = when {
            httpRequest.isCancelled -> R.string.http_request_cancel
            throwable is SocketTimeoutException -> R.string.http_server_out_time
            throwable is UnknownHostException || throwable is ConnectException -> R.string.http_network_error
            throwable is IOException -> R.string.http_server_error
            else -> R.string.http_unknown_error
        }
        return HttpException(application.getString(message), throwable)
    }

    /** A failure whose message can be shown to the user as it is. */
    class HttpException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
