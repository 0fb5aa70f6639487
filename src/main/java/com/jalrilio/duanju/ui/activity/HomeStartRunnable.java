/*
 * Runnable whose run calls HomeActivity.finishAllActivities; both constructors create the same
 * stateless instance.
 */
package com.jalrilio.duanju.ui.activity;

public final class HomeStartRunnable implements Runnable {

    public HomeStartRunnable() {
    }

    @Override
    public final void run() {
        HomeActivity.finishAllActivities();
    }

    public HomeStartRunnable(int i) {
    }
}
