// Stand-in for com.fyber.inneractive.sdk.click.j (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.click;

/** One step of a click's journey: its URL, a flag, how it went, and an optional detail. */
public class j {
    public final String a;
    public final boolean b;
    public final q c;
    public final Object d;

    public j(String url, boolean flag, q outcome, Object detail) {
        this.a = url;
        this.b = flag;
        this.c = outcome;
        this.d = detail;
    }
}
