package com.telvalix.xzmsimpletip;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telvalix.xzmsimpletip";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MI";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "V1.0.7";
}
