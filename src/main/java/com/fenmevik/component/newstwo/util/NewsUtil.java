/*
 * Static, stateless helpers that forward a list row, a block or loose fields to the dispatch
 * service passed in. Two paths go through the router instead: matrix accounts and the news list
 * fragment. Each helper forwards once and returns nothing but what the service or router gives
 * back.
 */
package com.fenmevik.component.newstwo.util;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.navigation.config.NavType;

/**
 * Opens what a list row stands for through the dispatch service, by the row's type.
 */
public class NewsUtil {
    public static void DispatchNewsDetail(DispatchCommonPageService service, NewsListEntity.BlockBean.ItemsBean item) {
        service.startNewsDetailActivity(item.getType(), item.getId(), item.getRedirect_url(), item.getTitle(), item.getIntro());
    }

    /**
     * Looks the row up by position; index must lie within the block's items, or List.get throws.
     */
    public static void DispatchNewsDetail(DispatchCommonPageService service, int index, NewsListEntity.BlockBean block) {
        DispatchNewsDetail(service, block.getItems().get(index));
    }

    /** A subject block opens as its own column list. */
    public static void DispatchNewsDetailByBlock(DispatchCommonPageService service, NewsListEntity.BlockBean block) {
        service.startNewsListActivity(block.getId(), block.getName());
    }

    /**
     * Same call as the item form but with loose fields, and name goes where the item form passes a
     * title.
     */
    public static void DispatchNewsDetailByBlock2(DispatchCommonPageService service, String type, String id, String redirectUrl, String name, String intro) {
        service.startNewsDetailActivity(type, id, redirectUrl, name, intro);
    }

    /** A matrix account opens its own page; anything else opens as a news item. */
    public static void DispatchMatrixDetail(DispatchCommonPageService service, String type, String id, String redirectUrl, String name) {
        // The constant comes first, so a null type falls to the else branch instead of throwing.
        if (NavType.MATRIX_DETAIL.equals(type)) {
            // The matrix page receives only id and title; redirectUrl is not passed on.
            ARouter.getInstance().build("/matrix/detail_matrix").withString("id", id).withString("title", name).navigation();
        } else {
            service.startNewsDetailActivity(type, id, redirectUrl, name);
        }
    }

    public static void DispatchTownshipStreets(DispatchCommonPageService service, String id, String name, String brandingId) {
        service.startTownshipStreetsActivity(id, name, brandingId);
    }

    public static void IntentNewsListActivity(DispatchCommonPageService service, String id, String name) {
        service.startNewsListActivity(id, name);
    }

    /**
     * The service takes the arguments in a different order: id, url, then the view type.
     */
    public static void JustGoLink(DispatchCommonPageService service, String viewType, int id, String url) {
        service.startLinkActivity(id, url, viewType);
    }

    public static void JustGoLink(DispatchCommonPageService service, int id, String url) {
        service.startLinkActivity(id, url);
    }

    /**
     * Other modules reach this through NewsServiceImpl; the cast assumes the route resolves to a
     * Fragment.
     */
    public static Fragment GetNewsListFragment(String id, String name) {
        return (Fragment) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("id", id).withString("name", name).navigation();
    }
}
