// Stand-in for com.kwai.network.core.LruMap (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most maxSize entries and drops the least recently used one first. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
