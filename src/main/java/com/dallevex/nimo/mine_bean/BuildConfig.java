package com.dallevex.nimo.mine_bean;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallevex.nimo.mine_bean";
  public static final String BUILD_TYPE = "release";
}
