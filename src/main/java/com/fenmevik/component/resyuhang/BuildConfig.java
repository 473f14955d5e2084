package com.fenmevik.component.resyuhang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenmevik.component.resyuhang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1490;
  public static final String VERSION_NAME = "1.4.9";
  public static final String PUBLIC_DOMAIN_URL = "https://i.cloud-api.example/";
  public static final String PUBLIC_USER_DOMAIN_URL = "https://p.user-api.example/api/";
  public static final boolean NEED_GUIDE_PAGE = false;
  public static final String HAOYIGOU_PRIVACY_POLICY="https://m.shop-partner.example/privacyNotice";
  public static final String HAOYIGOU_USER_AGREEMENT="https://m.shop-partner.example/userAgreement";
}
