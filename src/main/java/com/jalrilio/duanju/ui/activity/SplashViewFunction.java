/*
 * Kotlin one-argument function that casts its input to View and returns what
 * SplashActivity.onSplashNameClick yields for it.
 */
package com.jalrilio.duanju.ui.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SplashViewFunction implements Function1 {

    public SplashViewFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SplashActivity.onSplashNameClick((View) obj);
    }

    public SplashViewFunction(int i) {
    }
}
