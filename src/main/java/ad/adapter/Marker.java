/*
 * Empty marker type; neither constructor stores anything, and the int is discarded.
 */
package ad.adapter;

public final class Marker {
    public Marker() {}

    public Marker(int value) {}
}
