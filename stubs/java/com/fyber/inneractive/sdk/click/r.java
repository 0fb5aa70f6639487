// Stand-in for com.fyber.inneractive.sdk.click.r (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.click;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows an ad click: keeps its steps (g), the outcome per URL, and whether it has finished (f).
 * The ad SDK is not rebuilt, so nothing opens the click's target.
 */
public class r {
    public boolean f;
    public final List<j> g = new ArrayList<>();
    private final Map<String, b> outcomes = new HashMap<>();

    /** The outcome recorded for a URL, or null. */
    public b a(String url) {
        return outcomes.get(url);
    }

    /** Ends the click with a failure. */
    public void a(Exception failure) {
        f = true;
    }

    /** Ends the click once the redirects were followed, with the final page's text or an error. */
    public static void a(r click, String responseText, String url, String originalUrl, Exception error) {
        click.f = true;
    }

    /** The failure of one step of the click. */
    public static Exception a(String url, String step, String message) {
        return new Exception(step + ": " + message + " (" + url + ")");
    }
}
