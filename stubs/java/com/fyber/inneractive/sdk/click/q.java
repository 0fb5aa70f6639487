// Stand-in for com.fyber.inneractive.sdk.click.q (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.click;

/** How one step of following an ad click went. */
public enum q {
    FAILED,
    INTERNAL_REDIRECT
}
