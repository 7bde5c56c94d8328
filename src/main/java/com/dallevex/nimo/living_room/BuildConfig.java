package com.dallevex.nimo.living_room;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallevex.nimo.living_room";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleplay";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
