package app.listener;

import android.view.View;

import com.secmtp.sdk.debug.api.ATDebuggerUITest;
import com.yk.e.activity.DebugToolActivity;
import com.yk.e.util.AdLog;

/**
 * Click handler that opens the ATDebuggerUITest debugger screen for the debug activity's context.
 * Any exception from that call is logged with its message rather than thrown.
 */
public final class DebuggerClickListener implements View.OnClickListener {
    public final DebugToolActivity activity;

    public DebuggerClickListener(DebugToolActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        try {
            ATDebuggerUITest.showDebuggerUI(this.activity.context);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
