// Stand-in for com.hjq.base.action.ActivityAction (hjq "base" module, not served by any registry): starts activities from any context holder.
package com.hjq.base.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ActivityAction {

    Context getContext();

    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    default void startActivity(Intent intent) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
