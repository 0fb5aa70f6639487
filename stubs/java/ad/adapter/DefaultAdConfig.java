// Stand-in for ad.adapter.DefaultAdConfig (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

/**
 * How a loaded Vungle native ad is shown; 0 stands for the default options.
 */
public final class DefaultAdConfig {
    public final int options;

    public DefaultAdConfig(int options) {
        this.options = options;
    }
}
