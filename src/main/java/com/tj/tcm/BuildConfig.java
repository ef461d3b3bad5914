package com.tj.tcm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.tj.tcm";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "shuxiangzhongyi_online";
  public static final int VERSION_CODE = 245;
  public static final String VERSION_NAME = "2.4.5";
}
