package com.dallevex.nimo.voicebroad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallevex.nimo.lite";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lite";
}
