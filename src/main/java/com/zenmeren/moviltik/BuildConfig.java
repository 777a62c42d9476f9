package com.zenmeren.moviltik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.moviltik.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "moviltikProd";
  public static final int VERSION_CODE = 5002007;
  public static final String VERSION_NAME = "5.2.7";
  public static final String FLAVOR_application = "moviltik";
  public static final String FLAVOR_environment = "prod";
  public static final String environment = "PROD";
}
