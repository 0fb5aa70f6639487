/*
 * Runnable for one countdown step on a PauseInterstitialView: it writes the decremented second
 * count into the view's countdown label and passes that same value to the view's static
 * updateCountdown.
 */
package ad.adapter;

import android.widget.TextView;

import com.yk.e.adview.PauseInterstitialView;

public final class CountdownTask implements Runnable {
    public final PauseInterstitialView view;
    public final int remainingSeconds;

    /**
     * 倒计时任务
     *
     * @param remainingSeconds 剩余秒数
     */
    public CountdownTask(PauseInterstitialView view, int remainingSeconds) {
        this.view = view;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void run() {
        TextView textView = view.countdownTextView;
        textView.setText(String.valueOf(remainingSeconds - 1));
        PauseInterstitialView.updateCountdown(view, remainingSeconds - 1);
    }
}
