// Stand-in for com.fyber.inneractive.sdk.network.f0 (an obfuscated internal of the Fyber / DT Exchange ads SDK), not served by any registry.
package com.fyber.inneractive.sdk.network;

/** Told how a network request ended: its response, or the exception it failed with. */
public interface f0 {
    void a(Object response, Exception error, boolean flag);
}
