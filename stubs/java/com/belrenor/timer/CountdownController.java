// Stand-in for com.belrenor.timer.CountdownController (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.timer;

import android.os.CountDownTimer;

import com.belrenor.dyn.CountdownTickListener;

/** The settings and the running timer of a countdown. */
public class CountdownController {
    public long totalMillis;
    public long intervalMillis;
    public CountdownTickListener tickListener;
    public CountDownTimer timer;

    public CountdownController() {}
}
