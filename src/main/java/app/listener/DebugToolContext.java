/*
 * Holder that pairs a debug tool activity with a Context so both can be passed along as one value;
 * neither reference can be reassigned.
 */
package app.listener;

import android.content.Context;

import com.yk.e.activity.DebugToolActivity;

public final class DebugToolContext
{
    public final DebugToolActivity activity;

    public final Context context;

    public DebugToolContext(DebugToolActivity activity, Context context)
    {
        super();
        this.activity = activity;
        this.context = context;
    }
}
