package com.evratix.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evratix.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean USE_CANARY = false;
  public static final boolean USE_LOG = true;
  public static final boolean USE_TOLL = true;
  public static final boolean USE_MUSIC = true;
  public static final boolean USE_ADVERT = true;
  public static final boolean USE_DOMAIN_SWITCH = false;
  public static final boolean USE_LOCAL_USER = true;
  public static final int VERSION_CODE = 1490;
  public static final String VERSION_NAME = "1.4.9";
}
