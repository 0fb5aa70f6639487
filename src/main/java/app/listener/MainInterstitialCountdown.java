package app.listener;

import com.yk.e.activity.MainInterstitialActivity;

/**
 * One countdown tick: it displays remaining minus one and passes that value back to the activity.
 * For example, remaining 5 shows 4 and calls updateCountdown(4).
 */
public final class MainInterstitialCountdown implements Runnable {
    public final MainInterstitialActivity activity;
    public final int remaining;

    public MainInterstitialCountdown(MainInterstitialActivity activity2, int remaining) {
        this.activity = activity2;
        this.remaining = remaining;
    }

    @Override
    public final void run() {
        this.activity.countdownView.setText(String.valueOf(this.remaining - 1));
        this.activity.updateCountdown(this.remaining - 1);
    }
}
