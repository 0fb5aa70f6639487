/*
 * Kotlin no-argument callback that returns HomeVodCacheDetailActivity.onNoArgCallback(). The int
 * constructor ignores its argument, so both constructors build the same object.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail;

import kotlin.jvm.functions.Function0;

/**
 * 无参数回调，转交给 HomeVodCacheDetailActivity 处理。
 */
public final class DetailNoArgCallback implements Function0<Object> {
    public DetailNoArgCallback() { }

    public DetailNoArgCallback(int i) { }

    @Override
    public Object invoke() {
        return HomeVodCacheDetailActivity.onNoArgCallback();
    }
}
