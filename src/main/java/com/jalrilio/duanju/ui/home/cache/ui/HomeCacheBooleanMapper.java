/*
 * Wraps HomeCacheFragment.unitResult as a Kotlin Function1 that takes a Boolean and returns
 * unitResult's result.
 */
package com.jalrilio.duanju.ui.home.cache.ui;

import kotlin.jvm.functions.Function1;

/**
 * 把布尔回调结果交给 HomeCacheFragment 处理。
 */
public final class HomeCacheBooleanMapper implements Function1 {
    public HomeCacheBooleanMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException; null passes the cast and reaches
        // unitResult unchanged.
        return HomeCacheFragment.unitResult((Boolean) value);
    }

    public HomeCacheBooleanMapper(int unused) {
    }
}
