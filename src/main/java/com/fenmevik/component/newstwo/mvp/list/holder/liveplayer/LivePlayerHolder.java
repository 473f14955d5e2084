/*
 * Shows a live block as one video player plus, when the block has two or more streams, a
 * horizontal strip of thumbnails for switching between them. Each bind starts the first stream.
 * Tapping a thumbnail restarts the player with that stream's first URL. The selected index lives
 * in mSelected, which the click listener and the payload refresh both use; the refresh hides the
 * unselected overlay only on the cell at that index. The header's more link opens the live room
 * for the block id through the dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.liveplayer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 直播流
 *
 */
public class LivePlayerHolder extends BaseHolderWithCommonHead {

    public static final String TAG = "LivePlayerHolder";
    /**
     * ARouter resolves this field from the service path in the annotation. It is used only by the
     * more link to open the live room.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @BindView(2131494082)
    CommonVideoView videoPlayer;
    @BindView(R2.id.item_live_list)
    RecyclerView itemLiveList;
    ImageView coverImage;

    /**
     * Position of the highlighted stream in the thumbnail strip. It is set to 0 in the constructor
     * and on every bind, and changed by thumbnail taps.
     */
    int  mSelected;
    /**
     * Tag sent with each selection change. The strip's payload refresh does not read it and
     * decides only from mSelected.
     */
    String SELECT_REFRESH_PAYLOAD = "SELECT_REFRESH_PAYLOAD";

    /**
     * Layout manager and spacing are set once per holder. Adding the decoration in setData would
     * stack another decoration on every bind.
     */
    public LivePlayerHolder(View view){
        super(view);
        mSelected = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemLiveList.setLayoutManager(layoutManager);
        itemLiveList.addItemDecoration(new SpaceItemDecoration(10));

        // The player counts as live until startVideo sets the flag for a specific stream.
        videoPlayer.setLive(true);
    }
    /**
     * Same view setup, then the base holder is given the outer adapter.
     */
    public LivePlayerHolder(View itemView,BaseRecyclerAdapter baseRecyclerAdapter) {
        this(itemView);
        setRecyclerBaseAdapter(baseRecyclerAdapter);
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        // more and icon are header views of the base holder. They are changed only after the base
        // bind has run.
        super.setData(data, position);
        more.setText("互动 >");
        icon.setVisibility(View.GONE);


        coverImage = new ImageView(itemView.getContext());
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        EasyGlide.loadImage(itemView.getContext() ,data.getCover(),coverImage);

        more.setOnClickListener(v -> {
            dispatchNewsDetailService.startLiveRoomActivity(data.getId());
        });

        // Plays the first stream on every bind, and marks it selected. Each stream must carry at
        // least one live URL, since get(0) is read without a check.
        mSelected = 0;
        // With no streams, nothing is restarted and the player keeps whatever the previous bind
        // loaded.
        if(data.getStreams().size()>0){
            List<NewsListEntity.BlockBean.StreamsBean> streamsBeanList =data.getStreams();

            NewsListEntity.BlockBean.StreamsBean streamsBean =streamsBeanList.get(0);
            // A playback value of 0 maps to isLive true. Any other value plays as non-live; for
            // example, playback 1 leads to setLive(false).
            startVideo(streamsBean.getLive_urls().get(0).getUrl(),streamsBean.getImage(),streamsBean.getName(),streamsBean.getLive_urls().get(0).getPlayback()==0?true:false);
        }

        // A single stream needs no switcher. For example, 1 stream hides the strip, while 3
        // streams show three cells.
        if(data.getStreams().size()>1){

            // A new adapter is built on every bind over the block's own stream list, so the cells
            // match mSelected, which was just reset to 0.
            BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.StreamsBean>(data.getStreams(),R.layout.newstwo_holder_live_channel_sub_holder) {
                @Override
                public BaseViewHolder createHolder(View itemView, int itemType,int position) {
                    return new LiveChannelItemHolder(itemView);
                }

                @Override
                public void refreshHolderPartByPayload(BaseViewHolder holder, int position, List<Object> payloads) {
                    // This cast always holds, because createHolder only ever returns
                    // LiveChannelItemHolder.
                    LiveChannelItemHolder liveChannelItemHolder = (LiveChannelItemHolder)holder;
                    RelativeLayout rlUnselectLay = liveChannelItemHolder.getRlUnselectLay();
                    if (position == mSelected){ //选中状态
                        rlUnselectLay.setVisibility(View.GONE);
                    } else {  //未选中状态
                        rlUnselectLay.setVisibility(View.VISIBLE);
                    }
                }
            };
            // Both notify calls only schedule rebinds. These run on a later layout pass, after
            // mSelected is updated below, so the previous item gets its overlay back and the tapped
            // one loses it.
            baseRecyclerAdapter.setOnItemClickListener((clicked) -> {
                baseRecyclerAdapter.notifyItemChanged(mSelected, SELECT_REFRESH_PAYLOAD);
                baseRecyclerAdapter.notifyItemChanged(clicked, SELECT_REFRESH_PAYLOAD);
                mSelected = clicked;
                // The tapped position indexes the same stream list the adapter was built on.
                NewsListEntity.BlockBean.StreamsBean streamsBean =data.getStreams().get(clicked);
                startVideo(streamsBean.getLive_urls().get(0).getUrl(),streamsBean.getImage(),streamsBean.getName(),streamsBean.getLive_urls().get(0).getPlayback()==0?true:false);
            });
            // Every full bind also goes through the payload refresh, with null payloads. New and
            // recycled cells therefore get the overlay that matches mSelected through the same
            // path as selection changes.
            baseRecyclerAdapter.setOnBindListener((pos, item, holder) -> baseRecyclerAdapter.refreshHolderPartByPayload((BaseViewHolder) holder, pos, null));
            itemLiveList.setVisibility(View.VISIBLE);
            itemLiveList.setAdapter(baseRecyclerAdapter);
        }else {
            itemLiveList.setVisibility(View.GONE);
        }
    }

    /**
     * Points the player at the URL in normal, non-fullscreen window mode and loads the stream
     * image into the player's thumbnail view.
     */
    private void setVideo(String url,String image,String name) {
        videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);

        EasyGlide.loadImage(videoPlayer.getContext(),image,videoPlayer.thumbImageView);
    }

    /**
     * The source is set, then the live flag, then playback starts. Playback therefore begins with
     * this stream's flag rather than the one left from the previous stream.
     */
    private void startVideo(String url,String image,String name,boolean isLive) {
        setVideo(url,image,name);
        videoPlayer.setLive(isLive);
        videoPlayer.startVideo();
    }
}
