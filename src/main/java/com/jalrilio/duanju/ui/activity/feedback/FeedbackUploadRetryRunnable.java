package com.jalrilio.duanju.ui.activity.feedback;

/**
 * Stateless; the int constructor argument is ignored, like the no-argument one.
 */
public final class FeedbackUploadRetryRunnable implements Runnable {
    public FeedbackUploadRetryRunnable() {
    }

    @Override
    public final void run() {
        FeedBackViewModel$uploadFile$2.showUploadFailToast();
    }

    public FeedbackUploadRetryRunnable(int i) {
    }
}
