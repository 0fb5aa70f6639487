/*
 * Kotlin one-argument callback that passes its Boolean to
 * HomeVodCacheDetailActivity.onBooleanCallback and returns that result. Neither constructor stores
 * any state.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail;

import kotlin.jvm.functions.Function1;

/**
 * 将 Boolean 参数转交给 HomeVodCacheDetailActivity 处理的回调。
 */
public final class BooleanActivityCallback implements Function1<Boolean, Object> {
    public BooleanActivityCallback() { }

    public BooleanActivityCallback(int i) { }

    @Override
    public Object invoke(Boolean v) {
        return HomeVodCacheDetailActivity.onBooleanCallback(v);
    }
}
