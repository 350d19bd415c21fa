package com.talvatia.pay.saas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talvatia.pay.fypad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fy";
  public static final int VERSION_CODE = 2026072200;
  public static final String VERSION_NAME = "1.4.5";
}
