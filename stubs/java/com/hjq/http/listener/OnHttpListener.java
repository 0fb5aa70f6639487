// Stand-in for com.hjq.http (EasyHttp), not served by any registry: request callbacks, on the main thread.
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;

public interface OnHttpListener<T> {

    /** Before the request is sent. */
    default void onHttpStart(IRequestApi api) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    /** After onHttpSuccess or onHttpFail. */
    default void onHttpEnd(IRequestApi api) {
    }
}
