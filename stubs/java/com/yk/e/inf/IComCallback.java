// Stand-in for com.yk.e.inf.IComCallback (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.inf;

/**
 * Tells how a step (most often an ad network's initialisation) ended.
 */
public interface IComCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
