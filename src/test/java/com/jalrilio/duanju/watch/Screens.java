package com.jalrilio.duanju.watch;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens, closed again at its end: a screen left open keeps its players and subscriptions, which
 * would act on the next test's screens.
 */
final class Screens extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            try {
                if (controller.get().isChangingConfigurations() || !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // a screen that cannot close cleanly still leaves the others to close
            }
        }
    }
}
