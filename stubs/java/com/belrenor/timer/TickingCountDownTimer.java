// Stand-in for com.belrenor.timer.TickingCountDownTimer (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.timer;

import android.os.CountDownTimer;

import com.belrenor.dyn.CountdownTickListener;

/** A countdown timer that passes its ticks and its end to a listener. */
public class TickingCountDownTimer extends CountDownTimer {
    public CountdownTickListener listener;

    public TickingCountDownTimer(long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
