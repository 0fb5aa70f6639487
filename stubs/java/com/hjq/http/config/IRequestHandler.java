// Stand-in for com.hjq.http (EasyHttp), not served by any registry: turns answers and errors into results.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Turns the server's answer into an object of the type the listener (or ResponseClass) asks
     * for. Runs off the main thread; whatever it throws goes to {@link #requestFail}.
     */
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable;

    /** Turns a failure into the Throwable the listener's onHttpFail receives. */
    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);
}
