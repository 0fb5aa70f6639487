// Stand-in for com.hjq.http (EasyHttp), not served by any registry: the headers of one request.
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    /** A null value removes the header (OkHttp takes no null values). */
    public void put(String key, String value) {
        if (value == null) {
            mHeaders.remove(key);
        } else {
            mHeaders.put(key, value);
        }
    }

    public String get(String key) {
        return mHeaders.get(key);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
