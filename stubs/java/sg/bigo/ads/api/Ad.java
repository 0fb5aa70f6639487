// Stand-in for sg.bigo.ads.api.Ad (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * Any Bigo ad.
 */
public interface Ad {
    void destroy();
}
