package com.hs.biz_life;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hs.biz_life";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ENV_OL";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
