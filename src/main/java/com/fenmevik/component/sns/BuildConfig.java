package com.fenmevik.component.sns;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenmevik.component.sns";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1490;
  public static final String VERSION_NAME = "1.4.9";
  /**
   * 是否是单独构建组件
   */
  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean USE_CANARY = false;
  /**
   * 是否使用调试抓包
   */
  public static final boolean USE_LOG = true;
  /**
   * 是否使用开发域名
   */
  public static final boolean USE_DOMAIN_SWITCH = false;
  /**
   * 用户登录服务
   */
  public static final boolean USE_LOCAL_USER = true;
  /**
   * 开发环境的打印
   */
  public static final boolean LOG_DEBUG = false;
  /**
   * 是否使用广告
   */
  public static final boolean USE_ADVERT = true;
  /**
   * 是否使用音频引用模块
   */
  public static final boolean USE_MUSIC = true;
  public static final boolean USE_TOLL = true;
}
