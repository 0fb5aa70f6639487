/*
 * Reacts to the AdMob Ad Inspector closing by showing a message through the activity reached via
 * the AdInspectorClickListener passed in.
 */
package app.listener;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

public final class AdInspectorCloseListener implements OnAdInspectorClosedListener
{
    public final AdInspectorClickListener inspectorHolder;

    public AdInspectorCloseListener(AdInspectorClickListener inspectorHolder)
    {
        super();
        this.inspectorHolder = inspectorHolder;
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError error)
    {
        // A null error means the inspector closed without a problem, so no message is shown.
        if (error != null)
        {
            inspectorHolder.activity.showMessage("AdMob Ad Inspector Error.");
        }
    }
}
