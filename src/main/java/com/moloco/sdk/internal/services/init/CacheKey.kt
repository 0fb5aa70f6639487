package com.moloco.sdk.internal.services.init

/**
 * Equality uses only appKey; e.g. appKey "abc" gives cacheName "abc___v1".
 */
internal data class CacheKey(val appKey: String) {
    val emptyList: List<String>
        get() = emptyList()

    /**
     * Cache name: the app key with a version suffix.
     */
    val cacheName get() = "${appKey}___v1"
}
