// Stand-in for com.google.android.gms.ads.AdValue (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * What an ad earned: micros of the currency unit and how exact the figure is.
 */
public final class AdValue {
    private final int precisionType;
    private final long valueMicros;

    public AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
