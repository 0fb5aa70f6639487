/*
 * Maps a FilterApi.FilterBean through FilterFragment.formatFilterItem as a Kotlin one-argument
 * function.
 */
package com.jalrilio.duanju.ui.fragment;

import com.jalrilio.duanju.http.api.FilterApi;

import kotlin.jvm.functions.Function1;

public final class FilterBeanMapper implements Function1 {
    public FilterBeanMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails this cast.
        return FilterFragment.formatFilterItem((FilterApi.FilterBean) obj);
    }

    public FilterBeanMapper(int i) {
    }
}
