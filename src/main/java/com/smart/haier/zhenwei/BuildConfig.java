package com.smart.haier.zhenwei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.smart.haier.zhenwei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Field from build type: release
  public static final String BASE_URL = "http://192.168.97.12:8080/appApi/v1/json";
  public static final boolean LOG_DEBUG = false;
  public static final String MD5_KEY = "YOUR_MD5_KEY";
  public static final int PLATFORM = 11;
  public static final String SOURCE = "11";
  public static final String TOKEN = "";
  public static final String COMMIDY_SHARE = "http://h5.shop.example/shop/sku/xcskudetail?";
  public static final String NEW_BASE_URL = "http://ecommerce.shop.example/v1/";
  public static final String NEW_BASE_URL_V2 = "http://ecommerce.shop.example/v2/";
  public static final String NEW_BASE_ORDER_URL_V2 = "http://iservice.shop.example/v2/";
}
