/*
 * Kotlin one-argument function that casts its input to String and returns
 * SplashActivity.logClientId's result for it.
 */
package com.jalrilio.duanju.ui.activity;

import kotlin.jvm.functions.Function1;

public final class SplashStringFunction implements Function1 {

    public SplashStringFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SplashActivity.logClientId((String) obj);
    }

    public SplashStringFunction(int i) {
    }
}
