package com.jalrilio.duanju.ui.activity.feedback;

public final class FeedbackUploadRunnable implements Runnable {
    public FeedbackUploadRunnable() {
    }

    @Override
    public final void run() {
        // Holds no state; every instance makes the same static call.
        FeedBackViewModel$uploadFile$2.showUploadSuccessToast();
    }

    public FeedbackUploadRunnable(int i) {
    }
}
