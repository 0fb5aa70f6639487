// Stand-in for com.hjq.http (EasyHttp), not served by any registry: a listener that hands each callback on.
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;

/**
 * Hands every callback on to another listener (usually the screen), if there is one. Subclasses
 * override what they need and call super to keep the hand-on; the type argument is the type the
 * answer is parsed into.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallbackProxy<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallbackProxy(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onHttpStart(IRequestApi api) {
        if (mListener != null) {
            mListener.onHttpStart(api);
        }
    }

    @Override
    public void onHttpSuccess(T result) {
        if (mListener != null) {
            mListener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        if (mListener != null) {
            mListener.onHttpFail(throwable);
        }
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        if (mListener != null) {
            mListener.onHttpEnd(api);
        }
    }
}
