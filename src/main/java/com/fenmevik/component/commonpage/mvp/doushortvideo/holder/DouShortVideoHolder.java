/*
 * Binds one feed bean to a full-screen video item. It builds the play URL from the CDN prefix and
 * the first video path, loads a blurred background from the thumbnail, and wires the share,
 * comment and detail buttons. Only an item flagged as the start position autoplays and reports
 * VIEW here. Playback for other items is started by the activity when their page settles.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo.holder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouCommentDialogFragment;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.jzvideoplayer.DouShortVideoView;

import jp.wasabeef.blurry.Blurry;

/**
 * Description:  短视频Item View
 */
public class DouShortVideoHolder extends BaseViewHolder<DouShortVideoBean> {

    @BindView(R2.id.videoView)
    public DouShortVideoView videoView;
    @BindView(R2.id.blurImageView)
    ImageView blurImageView;
    ShareUtils shareUtils;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public DouShortVideoHolder(View itemView) {
        super(itemView);
        // The share helper uses the fragment manager of the activity that hosts this item view.
        shareUtils = new ShareUtils(mContext, Utils.getActivity(itemView).getSupportFragmentManager(),
                com.fenmevik.component.commonpage.R.mipmap.app_ic_launcher);

    }


    @SuppressLint("SetTextI18n") @Override
    public void setData(DouShortVideoBean data, int position) {

        // Items without videos skip player setup and the thumbnail load. The title, blurred
        // background and buttons are still bound.
        if (data.getVideos() != null && data.getVideos().size() > 0) {
            // The prefix and path are joined with no separator, so prefix "P" and path "x.mp4"
            // give "Px.mp4".
            String url = data.getVideo_cdn() + data.getVideos().get(0).getPath();
            videoView.setUp(url, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, data.getTitle());

            // Only the start-position item begins playing on bind, so scrolling onto recycled
            // items does not autoplay them from here.
            if (data.isStartPosition()) {
                ReportActionEntity entitystart = new ReportActionEntity();
                entitystart.setOrigin_item_id(Integer.parseInt(data.getId()));
                entitystart.setAction_type(ReportActionType.VIEW.getValue());
                NewsBlueReportUtil.pushAction(entitystart);

                videoView.setPushId(Integer.parseInt(data.getId()));
                videoView.startVideo();
                videoView.nextTitleTextView.setText(data.getNextTitle());
            }

            // The same play URL is also handed to Glide as the source for the player's thumbnail
            // image.
            Glide.with(mContext).load(url)
                    .into(videoView.thumbImageView);
        }

        Glide.with(mContext)
                .asBitmap()
                .load(data.getThumb())
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The thumbnail bitmap is blurred at radius 80 off the main thread before
                        // it is placed in the background view.
                        Blurry.with(mContext).radius(80).async().from(resource).into(blurImageView);
                    }
                });


        videoView.titleTextView.setText(data.getTitle());
        // Listeners are set again on every bind and capture the current bean, so a recycled holder
        // always acts on the item it now shows; the intro is passed for both text arguments.
        videoView.shareTextView.setOnClickListener(v -> {
            shareUtils.doShare(PointBehavior.Share, data.getId(), data.getWap_url(), data.getIntro(), data.getIntro(),
                    data.getThumb(), data.getTitle());
        });

        videoView.commentTextView.setOnClickListener(v -> {
            try {
                // The dialog is resolved by route with the item id, which Integer.valueOf requires
                // to be numeric.
                DouCommentDialogFragment dialogFragment = (DouCommentDialogFragment) ARouter.getInstance()
                        .build("/common_page/common_page_dou_comment_dialog_fragment")
                        .withInt("id", Integer.valueOf(data.getId()))
                        .navigation();
                dialogFragment.show(Utils.getActivity(itemView).getSupportFragmentManager(), "DOU_COMMENT");
            } catch (Exception e) {
                // the comment dialog is optional; failures to open it are ignored
            }
        });

        videoView.lookDetailTextView.setOnClickListener(v -> {
            // The detail page opens only when the dispatch service field has been set; otherwise
            // the click does nothing.
            if (dispatchNewsDetailService != null) {
                dispatchNewsDetailService.startNewsDetailActivity(data.getType(), data.getId(),
                        data.getRedirect_url(), data.getTitle(), data.getIntro());
            }
        });


    }

}
