package com.dallevex.nimo.flavor.baseflavor;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dallevex.nimo.flavor.baseflavor";
  public static final String buildType = "release";
}
