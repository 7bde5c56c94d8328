package com.dallevex.mtp.encrypt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dallevex.mtp.encrypt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "1.2.100";
}
