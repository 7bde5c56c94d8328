package com.dallevex.nimo;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dallevex.nimo.lite";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "lite";
    public static final int VERSION_CODE = 10635;
    public static final String VERSION_NAME = "1.10.58-lite";
}
