/*
 * Play services task listener that hands each completed Task, successful or failed, to
 * HomeActivity.logTopicSubscription and keeps no state of its own.
 */
package com.jalrilio.duanju.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class HomeTaskCompleteListener implements OnCompleteListener {

    public HomeTaskCompleteListener() {
    }

    @Override
    public final void onComplete(Task task) {
        HomeActivity.logTopicSubscription(task);
    }

    public HomeTaskCompleteListener(int i) {
    }
}
