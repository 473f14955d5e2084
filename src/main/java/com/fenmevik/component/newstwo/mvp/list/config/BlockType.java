package com.fenmevik.component.newstwo.mvp.list.config;

/**
 * 版块类型
 */
public interface BlockType {
    //轮播图
    String BANNER = "BLOCK1";

    /**
     * { "button_info": {}, "display_type": "0",
     * "block_id": 306, "block_type": "BLOCK2", "sort": 1 }
     */
    String EXPRESS = "BLOCK2";

    /**
     * { "button_info": {}, "display_type": "0", "id": 77, "items": [], "number": 3,
     * "block_id": 307, "block_type": "BLOCK3", "sort": 2 }
     */
    String HOT_NEWS = "BLOCK3";


    /**
     * 热点视频
     * { "button_info": { "button_type": "BUTTON1", "button_name": "更多热点", "redirect_url": "" },
     * "display_type": "0", "id": 58, "items": [ {} ], "number": 3,
     *  "block_id": 936, "block_type": "BLOCK5", "sort": 4 }
     */
    String HOT_VIDEOS = "BLOCK5";

    /**
     * { "button_info": {}, "display_type": "0", "id": 76, "items": [], "number": 3,
     *  "block_id": 309, "block_type": "BLOCK6", "sort": 5 }
     */
    String NormalService = "BLOCK6";

    /**
     * { "button_info": {}, "display_type": "0", "id": 94, "items": [], "number": 3,
     *      "block_id": 343, "block_type": "BLOCK8", "sort": 3 }
     */
    String RECOMMEND_NEWS = "BLOCK8";

    // 热点视频
    String ShortVideoHot = "BLOCK5";
    /**
     * { "button_info": {"button_type": "BUTTON1","button_name": "更多视频","redirect_url": "" },
     *  "display_type": "0","id": 70,"items": [],"number": 12,
     *  "block_id": 331,"block_type": "BLOCK43","sort": 6}
     *  更多视频
     */
    String ShortVideo = "BLOCK43";


    //直播
    String LIVE = "BLOCK61";

    /**
     *
     * { "button_info": {}, "display_type": "0", "id": 62, "items": [], "number": 3,
     *   "block_id": 970, "block_type": "BLOCK62", "sort": 2 }
     *   提早看
     */
    String EarlyBroadcast = "BLOCK62";

    // 直播轮播图
    String LIVE_BANNER = "BLOCK123112";

    // 微物视觉模块
    /**
     * { "button_info": {"button_type": "BUTTON1", "button_name": "更多视觉",
     *                   "redirect_url": "" }, "display_type": "0", "id": 152, "items": [],
     *    "number": 3, "block_id": 360, "block_type": "BLOCK96", "sort": 5 }
     */
    String VisualPhoto = "BLOCK96";

    //    MatrixNewsHolder  微头条
    String NEW_MATRIX_LIST = "BLOCK42";

    // { "button_info": {}, "display_type": "0", "id": 154, "items": [], "number": 1,
    // "block_id": 362, "block_type": "BLOCK82", "sort": 1 }
    String TOWNSHIP_STREETS = "BLOCK82";
    //    医政问答列表
    String EDU_ASK_POLITY = "BLOCK34";

    // 全媒体头布
    String HEAD_ROTARY = "BLOCK79";

    /**
     * { "button_info": {}, "display_type": "0", "id": 114, "items": [],
     * "number": 6, "block_id": 589,  "block_type": "BLOCK72", "sort": 2 }
     * 政情民意办理列表
     */
    String POLITICAL_SITUATION_SUBJECT_LIST = "BLOCK72";

    // { "button_info": {}, "display_type": "0", "id": 117, "items": [],
    // "number": 3, "block_id": 992, "block_type": "BLOCK75",     "sort": X }
    String POLITICAL_SITUATION_SUBJECT = "BLOCK75";

    String POLITICAL_SITUATION_SUBJECT2 = "BLOCK81";


    // { "button_info": {}, "display_type": "0", "id": 118, "items": [],
    // "number": 2, "block_id": 665, "block_type": "BLOCK73", "sort": 3  }
    // 政情民意推荐
    String POLITICAL_SITUATION_SUBJECT_RECOMMAND = "BLOCK73";

    // 轮播Banner
    String CAROUSEL = "BLOCK40";

    // 横向可滑动视频列表
    String LIVE_HORIZATON_LIST = "BLOCK76";

    /**
     * { "button_info": {}, "comment": "", "display_type": "0",
     * "id": 163, "items": [], "number": 5, "block_id": 998,
     * "block_type": "BLOCK135", "sort": 3 }
     *
     * 本舆情模块header
     */
    String NEW_SUBJECT = "BLOCK135";

    /**
     * Same value as NEW_MATRIX_LIST. The adapter's equals() checks cannot tell them apart, so this
     * block also gets the matrix list layout.
     */
    String TOWN_SUBSCRIBE = "BLOCK42";

    /** 新视界背景recyclerview
     * { "button_info": {},    "display_type": "0",
     *  "id": 166, "items": [],   "number": 6,
     *   "block_id": 1013,   "block_type": "BLOCK139",     "sort": 4  }
     *   矩阵号活动
     */
    String NEW_SUBSCRIBE_MATRIX_LIST = "BLOCK139";

/**
 * { "button_info": {}, "comment": "", "display_type": "21",
 * "id": 167, "items": [], "number": 20, "block_id": 1019,
 * "block_type": "BLOCK20", "sort": 5 }
 *
 * 专题（投票节目直播）
 */
    String SUBJECT = "BLOCK20";

    /**
     * { "button_info": {}, "comment": "", "display_type": "21",
     * "id": 169, "items": [], "number": 20, "block_id": 1026,
     * "block_type": "BLOCK20", "sort": 7 }
     * 专题列表（互动直播、音频直播、图文直播）
     */
    String CommonTab = "BLOCK20";


    //   horizontally scrollable viewpager
    String SPECIALLISTCOLUMN = "BLOCK37";

    // 新版 微物矩阵大标题
    String NEW_MICRO_MATRIX_TITLE = "BLOCK112";
    /**
     * This code is not in "BLOCK" plus number form, and no branch of the adapter's layout lookup
     * matches it. Items carrying it get the right-image layout if they are an ItemsBean, and the
     * header layout otherwise.
     */
    String SPECIALOLDMICROMATRTITLE = "BLOCKoldmatrix31";
    //新微物矩阵内容
    String  MATRIX_112 = "BLOCK112";
    /**
     * The adapter maps this code, not "BLOCK112", to the new matrix title layout.
     */
    String  NEWMICROMATRTITLE = "BLOCK32";

    /**
     * Like the other non-numeric codes, this has no branch of its own in the adapter's layout
     * lookup.
     */
    String  SPECIALNEWMICROMATR = "BLOCKnew32";

    String SPECIALOLDMICROMATR = "BLOCKoldmatrix32";

    //推荐新闻
    String RECOMMENDVOD = "BLOCK0";


    String RadioTab = "BLOCK30";

    /**
     * The adapter selects the service layout for this code.
     */
    String MENU_BUTTON = "BLOCK28";

    String TVTab = "BLOCK29";

    // 每日读报（刊）
    String ReadMag = "BLOCK118";

    /** 教育-校讯/联播
     *{ "button_info": {}, "comment": "", "display_type": "21",
     *  "id": 136, "items": [],  "number": 5, "block_id": 827,
     *  "block_type": "BLOCK23", "sort": 1 }     ;
     */
    String EDU_LINK = "BLOCK23";

    // 读报
    String ReadPaper = "BLOCK33";
    String ReadPaper2 = "BLOCK70";

    // 小视频
    String ShortVideo2 = "BLOCK97";
    /**
     * Same value as ShortVideo2. Any check for one also matches the other.
     */
    String SHORT_VIDEO = "BLOCK97";

    // 青田首页小视频标题
    String QING_TIAN_VIDEO_TYPE = "BLOCK39";

    // 小视频
    String NewShortVideo = "BLOCK128";


    String LIVE_STREAM = "BLOCK25";

    /**
     * { "button_info": {}, "comment": "", "display_type": "20", "id": 106, "items": [],
     * "number": 8, "block_id": 514, "block_type": "BLOCK10", "sort": 4 }
     * 两列显示图片新闻
     */
    String    TWO_IMAGES_ONE_ROW = "BLOCK10";

    String    MICROMATRIXICON = "BLOCK31";

    String MicroMatrixTab = "BLOCK24";

    String MicroMatrixTabTwo = "BLOCK35";

    String GOVERNMENT_AFFAIRS = "BLOCK52";

    /**
     * This is not a block code and has no BLOCK prefix. The layout lookup never compares view
     * types against it.
     */
    String CHANGE_ADDRESS_FLAG_NAME = "六横";

    //  轮播图
    String  VisualPhotoItem = "BLOCK64";

    // 图文混排
    String RECOMMEND_NEWS2 = "BLOCK78";

    /**
     * Prefix shared by every block code in this interface.
     */
    String BLOCK = "BLOCK";

    //话题列表Header
    /** 开化专题*/
    String KAIHUA_SUBJECT = "BLOCK86";
    /** 统计数据*/
    String DATA_COUNT_KAIHUA = "BLOCK92";
    /** 微博*/
    String WEI_BO_KAI_HUA = "BLOCK90";
    /** 微信*/
    String WECHAT_KAI_HUA = "BLOCK91";
    /** 活动信息*/
    String ACTIVITY_KAIHUA = "BLOCK87";
    /** 全媒体轮播图*/
    String VIDEO_TRAILER_ROTARY = "BLOCK116";

    // 政情民意item显示
    String VISUAL_TYPE = "BLOCK74";
    /**
     * Same value as QING_TIAN_VIDEO_TYPE, so both get the visual list layout in the adapter.
     */
    String TV_SUBJECT = "BLOCK39";

    /** 政情民意首页推荐栏目列表*/
    String TOWN_SUBSCRIBE_RECOMMAND = "BLOCK77";

    String TOWN_RECOMMEND_NEWS = "BLOCK48";

    /** 乡镇事务*/
    String TOWNS_AFFAIRS = "BLOCK45";
    /** 电视栏目详情跳转*/
    String TV_BROADCAST_DETAIL_TYPE = "BLOCK46";
    /** 政务头条header*/
    String GOVERNMENT_AFFAIRS_STRIP = "BLOCK84";

    String RECOMMEND_NEWS3 = "BLOCK85";

    /**
     * Same value as SUBJECT_LINK. Both resolve to the subject layout, together with CommonTab and
     * MULTIPLE_SUBJECT.
     */
    String LINK_SUBJECT = "BLOCK129";

    // 视频专题页专题
    String SUBJECT_LINK = "BLOCK129";
    String TOWN_INDEX_ITEM_COMPLEX_TYPE = "BLOCK49";
    String TOWN_INDEX_ITEM_COMPLEX_TYPE2 = "BLOCK44";
    /**
     * Same value as TOWNS_AFFAIRS. Any check for one also matches the other.
     */
    String TOWN_COMPLEX_RECOMMEND_NEWS = "BLOCK45";


    String MULTIPLE_SUBJECT = "BLOCK136";
}
