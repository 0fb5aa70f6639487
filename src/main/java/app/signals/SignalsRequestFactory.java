/*
 * Starts an UpdateSignalsRequest builder aimed at the given destination Uri; the caller sets any
 * other fields and calls build().
 */
package app.signals;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class SignalsRequestFactory {
    public static UpdateSignalsRequest.Builder newSignalsBuilder(Uri destination) {
        return new UpdateSignalsRequest.Builder(destination);
    }
}
