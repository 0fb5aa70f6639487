// Stand-in for com.fyber.inneractive.sdk.click.b (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.click;

/** The outcome recorded for one URL of a click. */
public class b {
    public q a;
}
