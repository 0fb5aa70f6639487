// Stand-in for com.hjq.http (EasyHttp), not served by any registry: the request description.
package com.hjq.http.config;

/**
 * A request class: its path, plus its own fields as the request parameters.
 */
public interface IRequestApi {

    /** Path of the request, joined to the server's host. */
    String getApi();
}
