/*
 * Collects the custom permission name strings for the app's push channels.
 */
package com.veldazo.qingtian;

public final class Manifest {
  /**
   * Every string embeds the application ID com.veldazo.qingtian, so each must change with that ID.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.veldazo.qingtian.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE="com.veldazo.qingtian.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.veldazo.qingtian.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE="com.veldazo.qingtian.push.permission.MESSAGE";
    public static final String PROCESS_PUSH_MSG="com.veldazo.qingtian.permission.PROCESS_PUSH_MSG";
    /**
     * Unlike the others, this name puts the application ID at the end, after a fixed prefix,
     * instead of at the start.
     */
    public static final String qingtian="getui.permission.GetuiService.com.veldazo.qingtian";
  }
}
