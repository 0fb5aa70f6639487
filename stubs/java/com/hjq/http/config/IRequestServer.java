// Stand-in for com.hjq.http (EasyHttp), not served by any registry: where requests are sent.
package com.hjq.http.config;

/**
 * The server a request goes to. A request class that implements this names its own server.
 */
public interface IRequestServer {

    /** Host the request is sent to, e.g. "https://host:port". */
    String getHost();

    /** Host to try next when the request could not reach the current one. */
    String getAnotherHost();
}
