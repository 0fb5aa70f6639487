// Stand-in for the field-accessor type of com.kwai.network.core (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

/** Reads and writes one field of a model object. */
public interface FieldAccessor<T> {
    Object get(T target);

    void set(T target, Object value);
}
