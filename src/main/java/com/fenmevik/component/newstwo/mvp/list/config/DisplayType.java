/*
 * Holds the string codes that an item's view type is compared against, with equals, when the news
 * adapter picks a layout, so only the string value matters, not the constant name. Several names
 * share one value, so a comparison cannot tell them apart.
 */
package com.fenmevik.component.newstwo.mvp.list.config;

public interface DisplayType {
    String NO_IMAGE_TITLE = "0";

    //不显示标题
    String LARGE_IMAGE_NO_TITLE = "22";

    // 一大图上标题
    String ONE_BIG_IMG_TOP_TITLE = "19";

    // " 标题 | 三图"
    String THREE_IMG_TOP_TITLE = "20";
    String THREE_IMG_TOP_TITLE2 = "21";

    // 报料
    String BAO_LIAO = "10";

    // 推荐小视频板块
    String RECOMMEND_VIDEO = "18";
    /**
     * "22" is also the value of LARGE_IMAGE_NO_TITLE, ONE_BIG_IMG_TOP_TITLE_VIDEO and IMAGE_VIDEO.
     * In the adapter's chooser the ONE_BIG_IMG_TOP_TITLE_VIDEO test comes first, so a "22" item
     * gets that layout.
     */
    String RECOMMEND_VIDEO_BLUE_MEDIA = "22";
    String RECOMMEND_VIDEO2 = "14";

    //一大图
    String ONE_BIG_IMG_TOP_TITLE_VIDEO = "22";
    //" 一标题 | 一大图"
    String ONE_IMAGE_TITLE = "3";
    // 一标题 | 一小图
    String ONE_IMAGE_TITLE2 = "4";

    final String OLD_MATRIX = "oldmatrix1";

    //左图右标题
    String LEFT_IMAGE_TITLE = "1";

    //左图右标题视频
    String LEFT_IMAGE_TITLE_VIDEO = "14";

    // 三图
    String THREE_IMG = "2";

    // 右图左标题
    String RIGHT_IMAFE_TITLE = "15";

    //三图标题
     String THREE_IMAGE_TITLE = "13";

    //三图带标题详情样式
     String THREE_IMAGE_WITH_TITLE_DETAIL = "13";

    // 卡片式排版
    String CARD_TYPE = "20";

    // 带视频缩略图的新闻样式
    String RIGHT_IMAGE_TITLE_VIDEO = "16";


    // 四宫格
    String GRID_FOUR = "21";

    String IMAGE_VIDEO = "22";

    //滚动图样式
    String SLIDE = "11";


    // 文字
    String TEXT = "5";

    // 图文混排
    String TEXT_IMAGE = "8";
    String TEXT_GIF = "9";

    //  小视频
    String SHORT_VIDEO_ITEM = "24";

    // 纯文本展示
    String PLAIN_TEXT = "23";

    //专题板块类型
    String NEW_SUBJECT_PUTUO = "26";

    // 直播模块内容
    String LIVE = "666";
    // 微物视觉模块内容
    String VISUAL_PHOTO = "666666";
    //新闻视觉内容
    String NEWS_VISUAL_ITEM = "24";

    // 政务
    String GOVERNMENT_AFFAIRS = "52";

    String LIVE_NEWS = "7";

    String LIVE_NEWS_WITH_IMAGE = "6";

    /**
     * Equal to LEFT_IMAGE_TITLE ("1"), so both codes select the same left-image layout.
     */
    String READ_PAPER2 = "1";

    // 共同部分
    String suffix = "ITEM";


    String TOPICS_SUBJECT_NORMAl = "71";

    String TOPICS_SUBJECT_ROLLING = "117";
}
