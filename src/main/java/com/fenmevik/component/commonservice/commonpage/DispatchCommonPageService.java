/*
 * ARouter provider interface through which a module opens detail, list, comment, complaint,
 * short-video, link, township and live-room pages, runs a share, or embeds a comment list
 * fragment. Callers obtain an implementation from the router by this interface type.
 */
package com.fenmevik.component.commonservice.commonpage;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenmevik.component.commonservice.point.PointBehavior;

import java.util.ArrayList;

/**
 * Opens the page that fits a content item's type, and the other common pages.
 */
public interface DispatchCommonPageService extends IProvider {
    /**
     * The overloads below keep type, id and url, and add title, then content, then category id and
     * date.
     */
    void startNewsDetailActivity(String type, String id, String url);

    void startNewsDetailActivity(String type, String id, String url, String title);

    void startNewsDetailActivity(String type, String id, String url, String title, String content);

    void startNewsDetailActivity(String type, String id, String url, String title, String content, String categoryId, String date);

    void JustGoNewsListActivity(String id, String title);

    /**
     * Returns a fragment, so the comment list of id can be embedded in the caller's own page.
     */
    Fragment getCommentListFragment(String id);

    void startComplainActivity(String id);

    /**
     * The list is typed only as Parcelable items, so any Parcelable element type can be passed.
     */
    void startShortVideoDetailActivity(ArrayList<? extends Parcelable> data, int page, int position, String newsId, String type);

    void doShare(PointBehavior pointBehavior, String id, Context context, FragmentManager fragmentManager, String url, String shareTitle, String weiboText, String pic, String content);

    void startCommentListActivity(String id);

    void startNewsListActivity(String id, String title);

    /**
     * The link overloads keep id and url, and add a type, or a user agent and source, optionally
     * with title and content.
     */
    void startLinkActivity(int id, String url);

    void startLinkActivity(int id, String url, String type);

    void startLinkActivity(int id, String url, String userAgent, String source);

    void startLinkActivity(int id, String url, String title, String userAgent, String source);

    void startLinkActivity(int id, String url, String title, String content, String userAgent, String source);

    void startTownshipStreetsActivity(String id, String title, String brandingId);

    void startTownByQinTian(String id, String title);

    void startLiveRoomActivity(String id);
}
