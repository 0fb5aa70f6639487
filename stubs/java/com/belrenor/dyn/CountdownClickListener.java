// Stand-in for com.belrenor.dyn.CountdownClickListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;

import java.util.HashMap;

/** A tap on the end card's countdown: it stops the countdown. */
public class CountdownClickListener implements View.OnClickListener {
    private final DynamicViewHelper helper;
    private final HashMap params;

    public CountdownClickListener(DynamicViewHelper helper, HashMap params) {
        this.helper = helper;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        if (helper.countDownTimer != null && helper.countDownTimer.timer != null) {
            helper.countDownTimer.timer.cancel();
        }
        helper.record("countdown_click", true);
    }
}
