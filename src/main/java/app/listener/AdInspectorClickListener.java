package app.listener;

import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.yk.e.activity.DebugToolActivity;
import com.yk.e.util.AdLog;

/**
 * Click handler that opens the Google Mobile Ads inspector on the debug activity's context,
 * passing a close listener built from itself. Failures are logged instead of propagating.
 */
public final class AdInspectorClickListener implements View.OnClickListener {
    public final DebugToolActivity activity;

    public AdInspectorClickListener(DebugToolActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        try {
            MobileAds.openAdInspector(this.activity.context, new AdInspectorCloseListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
