package com.jalrilio.duanju;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dramashorts.episodes";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "rushdrama";
    public static final String FLAVOR_CHANNEL = "rushdramaRushdrama_sp10";
    public static final String VERSION_NAME = "1.3.9";
    public static final String CHANNEL = "rushdrama_sp10";
    public static final int VERSION_CODE = 20023;
}
