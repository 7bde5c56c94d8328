package com.dallevex.nimo.features.push;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dallevex.nimo.lite";
  public static final String buildType = "release";
  public static final String flavor = "lite";
}
