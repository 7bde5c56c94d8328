package com.dallevex.nimo.card_api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallevex.nimo.card_api";
  public static final String BUILD_TYPE = "release";
}
