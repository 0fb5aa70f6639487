/*
 * Controller whose closeAd and showAd do nothing; neither constructor sets any state, and the int
 * argument is ignored.
 */
package ad.mediation;

import android.app.Activity;

import ad.slice.AdLoadCallback2;

public final class NoOpAdAdapter extends AbstractAdController {
    public NoOpAdAdapter() {
    }

    @Override
    public final void closeAd() {
    }

    @Override
    public final void showAd(Activity activity, AdLoadCallback2 adLoadCallback2) {
    }

    public NoOpAdAdapter(int i) {
    }
}
