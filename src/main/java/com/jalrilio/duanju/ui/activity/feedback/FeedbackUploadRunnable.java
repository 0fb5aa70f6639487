/*
 * Shows a short toast with the feedback image upload success string each time run executes.
 */
package com.jalrilio.duanju.ui.activity.feedback;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrilio.duanju.R;

public final class FeedbackUploadRunnable implements Runnable {
    public FeedbackUploadRunnable() {
    }

    @Override
    public final void run() {
        ToastUtils.showShort(R.string.text_feedback_upload_image_success);
    }

    /**
     * The int argument is ignored; this builds the same instance as the no-argument constructor.
     */
    public FeedbackUploadRunnable(int i) {
    }
}
