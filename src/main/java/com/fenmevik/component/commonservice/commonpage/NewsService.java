package com.fenmevik.component.commonservice.commonpage;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Liking and sharing a media item from a list row.
 */
public interface NewsService extends IProvider {
    void likeMediaAssets(String id, OnNewsServiceCallBack callBack);

    void share(FragmentManager fragmentManager, String id, String url, String text, String weiboText, String imageUrl, String title);
}
