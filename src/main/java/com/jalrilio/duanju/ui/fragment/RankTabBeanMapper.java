/*
 * Maps a RankTabApi.RankTabBean through RankFragment.toSignatureEntry as a Kotlin one-argument
 * function.
 */
package com.jalrilio.duanju.ui.fragment;

import com.jalrilio.duanju.http.api.RankTabApi;

import kotlin.jvm.functions.Function1;

public final class RankTabBeanMapper implements Function1 {
    public RankTabBeanMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails this cast.
        return RankFragment.toSignatureEntry((RankTabApi.RankTabBean) obj);
    }

    public RankTabBeanMapper(int i) {
    }
}
