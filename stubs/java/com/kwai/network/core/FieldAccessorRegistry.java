// Stand-in for com.kwai.network.core.FieldAccessorRegistry (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

/** The field accessors of model classes, by class and field name. */
public final class FieldAccessorRegistry {
    private static final Map<Class<?>, Map<String, FieldAccessor<?>>> ACCESSORS = new HashMap<>();

    private FieldAccessorRegistry() {}

    public static synchronized <T> void register(Class<T> type, String field, FieldAccessor<? super T> accessor) {
        Map<String, FieldAccessor<?>> fields = ACCESSORS.get(type);
        if (fields == null) {
            fields = new HashMap<>();
            ACCESSORS.put(type, fields);
        }
        fields.put(field, accessor);
    }
}
