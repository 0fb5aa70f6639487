package com.kwai.network.sdk.api;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.kwai.network.sdk.api";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10221;
  public static final String VERSION_NAME = "1.2.21";

  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.kwai.network.sdk.api";

}
