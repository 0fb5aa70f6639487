// Stand-in for com.hjq.http (EasyHttp), not served by any registry: entry point of every request.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

/**
 * {@code EasyHttp.post(owner).api(requestObject).request(listener)}: the owner's lifecycle decides
 * whether the callbacks still arrive.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    /** Cancels every unfinished request sent with this tag; their listeners get onHttpFail. */
    public static void cancelByTag(Object tag) {
        HttpRequest.cancelByTag(tag);
    }
}
