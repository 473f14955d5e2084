/*
 * Supplies one carousel page per instance. createView makes a center-cropped ImageView and keeps
 * it, and onBind loads the topic's cover image into that same view through EasyGlide. createView
 * must therefore run before onBind on an instance.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.carousel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import me.bzcoder.easyglide.EasyGlide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * A carousel page: the topic's cover.
 */
public class CarouselViewHolder implements MZViewHolder<NewsListEntity.BlockBean.TopicsBean> {
    private ImageView cover;

    @Override
    public View createView(Context context) {
        // Each call replaces the stored view, so onBind always targets the view this instance made
        // last.
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return cover;
    }

    @Override
    public void onBind(Context context, int position, NewsListEntity.BlockBean.TopicsBean data) {
        // The context passed in is used for the load; the position argument plays no part in
        // choosing the image.
        EasyGlide.loadImage(context, data.getCover(), cover);
    }
}
