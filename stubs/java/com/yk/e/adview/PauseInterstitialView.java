// Stand-in for com.yk.e.adview.PauseInterstitialView (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry: a plain container.
package com.yk.e.adview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yk.e.util.AdPlayer;

import ad.adapter.CountdownTask;

/**
 * The view of a pause-interstitial video ad: the player's container and a countdown.
 */
public final class PauseInterstitialView extends FrameLayout {
    public AdPlayer adPlayer;
    public final FrameLayout playerContainer;
    public final TextView countdownTextView;
    public boolean voiceOn;

    public PauseInterstitialView(Context context) {
        super(context);
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countdownTextView = new TextView(context);
        addView(countdownTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Counts on once a second while seconds are left; at 0 the countdown is hidden.
     */
    public static void updateCountdown(PauseInterstitialView view, int seconds) {
        if (seconds > 0) {
            view.postDelayed(new CountdownTask(view, seconds), 1000L);
        } else {
            view.countdownTextView.setVisibility(GONE);
        }
    }
}
