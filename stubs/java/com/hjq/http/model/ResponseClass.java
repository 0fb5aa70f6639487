// Stand-in for com.hjq.http (EasyHttp), not served by any registry: names the answer type of execute().
package com.hjq.http.model;

/** Subclassed anonymously, e.g. {@code new ResponseClass<String>() {}}; the type argument is read back. */
public abstract class ResponseClass<T> {
}
