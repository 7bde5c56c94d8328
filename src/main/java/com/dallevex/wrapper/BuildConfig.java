package com.dallevex.wrapper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dallevex.wrapper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2942;
  public static final String VERSION_NAME = "1.44.11-rel-nimo";
  public static final String PRODUCT_TYPE = "audience";
}
