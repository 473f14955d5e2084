/*
 * Groups menu and content type codes as string constants; fields of an interface are implicitly
 * public, static and final, so callers read them as NavType.X without an instance.
 */
package com.fenmevik.component.newstwo.mvp.navigation.config;

public interface NavType {

    String SUBJECT_TYPE             = "26";    //专题类型
    String LINK_TYPE                = "23";    //外链类型
    String LIVE_TYPE                = "47";    // 直播
    String VOD_TYPE                 = "38";    // 点播
    String MATRIX_TYPE              = "41";    //矩阵
    /**
     * Differs in value from MATRIX_TYPE, so a check against only one of the two matrix codes
     * misses the other.
     */
    String MATRIX_TYPE_111          = "111";    //矩阵
    String SHORT_VIDEO_TYPE         = "97";    // 短视频标题
    String HOT_VIDEO_TYPE           = "5";     // 热门视频类型
    /**
     * Same value as VOD_TYPE, so a comparison against either one matches both, and the two cannot
     * both be case labels in one switch.
     */
    String QING_TIAN_VIDEO_TYPE     = "38";    // 倾听
    String VISUAL_TYPE              = "74";    //可视化
    String TOWN_INDEX_TYPE          = "77";    //街镇
    String LOOK_TV_TYPE             = "29";    //看电视
    String LISTENNER_BROADCAST_TYPE = "30";    //听广播
    String READ_PAPER               = "33";    //看报纸
    String MICRO_TYPE               = "35";    //政务微博

    String VisualPhoto              = "96";    //图集
    String MATRIX_DETAIL            = "44";    //矩阵详情
    String LinkAskPolicyTabByVerify = "34";    //校验码页面（微矩阵）
    String NEW_MATRIX               = "137";    //新微矩阵主页改造
    String NEW_MATRIX2              = "139";    //新微矩阵主页改造
    String PORTRAIT_SHORT_VIDEO     = "128";       //生活频道竖型短视频（详情同短视频一样）
    String SUB_MENU_TYPE            = "127";    //二级菜单
    String SUBJECT_TYPE_SIMPLE      = "37";       //专题简要
    String HorizontalLive           = "119";    //横型直播
    /**
     * Same value as LINK_TYPE, with the same switch restriction.
     */
    String LINK                     = "23";    //外链
}
