package com.dallevex.nimo.flavorapi;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dallevex.nimo.flavorapi";
  public static final String buildType = "release";
}
