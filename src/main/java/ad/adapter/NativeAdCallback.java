/*
 * Declares an empty callback interface with no methods to implement.
 */
package ad.adapter;

public interface NativeAdCallback {
}
