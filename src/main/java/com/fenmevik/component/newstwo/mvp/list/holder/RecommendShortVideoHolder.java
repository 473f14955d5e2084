/*
 * Binds a short-video item with the base holder's shared fields, a hits label and an inline
 * player. The player is set to the first video, with the item's thumb as cover. The two-argument
 * constructor also attaches the adapter to the holder.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;

import me.bzcoder.easyglide.EasyGlide;

public class RecommendShortVideoHolder extends BaseRecommendHolder {
    public static final String TAG = "RecommendShortVideoHolder";

    @BindView(R2.id.video_player)
    CommonVideoView videoPlayer;

    @BindView(R2.id.tv_item_clicked)
    TextView tvItemClicked;

    ImageView coverImage;


    public RecommendShortVideoHolder(View view) {
        super(view);
    }

    public RecommendShortVideoHolder(View itemView, BaseRecyclerAdapter recyclerAdapter) {
        super(itemView);
        setRecyclerBaseAdapter(recyclerAdapter);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data, position);
        // hits_fake is set as the text directly, with no formatting.
        tvItemClicked.setText(data.getHits_fake());
        // Only the first video plays, its URL built as CDN prefix plus path. With no videos the
        // player is set up empty with this item's thumb.
        if (data.getVideos() != null && !data.getVideos().isEmpty()) {
            setVideo(data.getVideo_cdn() + data.getVideos().get(0).getPath(), data.getThumb(), "");
        } else {
            setVideo("", data.getThumb(), "");
        }

    }

    /**
     * setUp resets the player to this URL in normal, non-fullscreen mode on each bind. The cover
     * goes into the player's own thumb view, and an empty URL still shows the cover.
     */
    private void setVideo(String url, String imgurl, String targetId) {
        videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        EasyGlide.loadImage(videoPlayer.getContext(),imgurl,videoPlayer.thumbImageView);
    }
}
