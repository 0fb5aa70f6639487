// Stand-in for com.fyber.inneractive.sdk.click.c (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.click;

import java.util.ArrayList;

/** The response of following a click URL: the redirect chain (a) and the final page's text (b). */
public class c {
    public final ArrayList<String> a = new ArrayList<>();
    public String b;
}
