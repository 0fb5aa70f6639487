/*
 * A single-method hook that is called when a wait expires; BidTimeoutTask implements it.
 */
package ad.slice;

public interface TimeoutCallback {
    void onTimeout();
}
