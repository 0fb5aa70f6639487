// Stand-in for com.hjq.http (EasyHttp), not served by any registry: last look at a request before it goes out.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

public interface IRequestInterceptor {

    /** Called for every request once its parameters and headers are collected, before it is sent. */
    void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers);
}
