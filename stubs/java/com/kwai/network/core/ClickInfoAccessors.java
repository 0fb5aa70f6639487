// Stand-in for com.kwai.network.core.ClickInfoAccessors (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

/** Whether the field accessors of the click-info model are registered yet. */
public final class ClickInfoAccessors {
    public static boolean registered;

    private ClickInfoAccessors() {}
}
