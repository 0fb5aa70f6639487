// Stand-in for ad.mediation.AppIdCloseListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import android.view.View;

/**
 * Closes a Pangle material ad when its close button is clicked.
 */
public final class AppIdCloseListener implements View.OnClickListener {
    public final AppIdPosBanner owner;

    public AppIdCloseListener(AppIdPosBanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closeAd();
        owner.callback.onAdClose();
    }
}
