// Stand-in for com.belrenor.dyn.CountdownTickListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

/** Shows the seconds left of the end card's countdown, and hides it when it ends. */
public class CountdownTickListener {
    private final DynamicViewHelper helper;
    private final TextView label;
    private final HashMap params;

    public CountdownTickListener(DynamicViewHelper helper, TextView label, HashMap params) {
        this.helper = helper;
        this.label = label;
        this.params = params;
    }

    public void onTick(long millisLeft) {
        label.setText(String.valueOf((millisLeft + 999) / 1000));
    }

    public void onFinish() {
        label.setVisibility(View.GONE);
        helper.record("countdown_end", true);
    }
}
