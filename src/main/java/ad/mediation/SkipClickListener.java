/*
 * Skip-button handler that only reports a close to the adapter's callback and does not itself
 * close the ad.
 */
package ad.mediation;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final VungleNativeAdapter owner;

    public SkipClickListener(VungleNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.callback.onAdClose();
    }
}
