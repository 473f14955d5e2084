/*
 * Plain constants for share destinations and actions, with no behaviour.
 */
package com.evratix.baseproject.share;

/**
 * @Describe 分享枚举
 */

public enum Share {
    /**
     * Each constant's ordinal() follows this order, so reordering changes those values.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, DINGDING, FORWARD, LETTER, REPORT, COLLECT, EXCELLENT, DELETE, STICKTOP, DOWNLOAD, MORE
}
