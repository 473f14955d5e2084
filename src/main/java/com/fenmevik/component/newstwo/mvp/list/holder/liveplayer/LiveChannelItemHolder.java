/*
 * Binds one live stream into a thumbnail cell of the channel strip. Each bind only loads the
 * stream image. The overlay for unselected cells is handed out through a getter, so whoever owns
 * the adapter decides whether it shows.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.liveplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 直播流
 *
 */
public class LiveChannelItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.StreamsBean> {

    @BindView(R2.id.iv_blue_item_live_stream_image)
    ImageView ivBlueItemLiveStreamImage;
    @BindView(R2.id.rl_unselect_lay)
    RelativeLayout rlUnselectLay;

    public LiveChannelItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.StreamsBean streamsBean, int position) {
        EasyGlide.loadImage(mContext, streamsBean.getImage(), ivBlueItemLiveStreamImage);
    }

    /**
     * setData never changes this overlay. Its visibility is set only by the owner's payload
     * refresh, which compares the cell position with the selected index.
     */
    public RelativeLayout getRlUnselectLay() {
        return rlUnselectLay;
    }
}
