package com.dallevex.nimo.featuremanager;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dallevex.nimo.featuremanager";
  public static final String buildType = "release";
}
