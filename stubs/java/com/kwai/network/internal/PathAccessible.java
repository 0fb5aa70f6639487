// Stand-in for com.kwai.network.internal.PathAccessible (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.internal;

/** A model whose fields the SDK reads and writes by name ("path"). */
public interface PathAccessible {
    void setPath(String path, Object value);

    boolean canSetPath();

    Object getPath(String path);
}
