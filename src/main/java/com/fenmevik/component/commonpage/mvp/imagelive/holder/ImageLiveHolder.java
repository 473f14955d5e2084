/*
 * Binds one live-feed entry to a list row that shows a two-colour timestamp, the text content, and
 * either a single thumbnail image or an inline video player. setData picks between the image and
 * the player for each entry, and the video branch runs last so that it can override the thumbnail
 * visibility. getImageLiveImage hands the image view back to the caller.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;

import me.bzcoder.easyglide.EasyGlide;

public class ImageLiveHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.image_live_info)
    TextView imageLiveInfo;
    @BindView(R2.id.iamge_live_content)
    TextView imageLiveContent;

    @BindView(R2.id.image_live_image)
    ImageView imageLiveImage;
    @BindView(R2.id.small_circle)
    ImageView smallCircle;
    @BindView(R2.id.image_live_name)
    TextView imageLiveName;

    @BindView(R2.id.video_player)
    CommonVideoView videoPlayer;

    int mDataSize;

    public ImageLiveHolder(View itemView, int dataSize) {
        super(itemView);
        mDataSize = dataSize;
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean newsBean, int position) {
        // The formatted creation time is coloured in two parts: characters 0–5 get the primary
        // theme colour and the rest grey. The formatted string must therefore be at least five
        // characters long, or setSpan throws IndexOutOfBoundsException.
        String s = String.format("%s", DateFormatUtils.formatDateDot2(newsBean.getCreated_at()));
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(),R.color.common_colorPrimary)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6e6e6e")), 5, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageLiveInfo.setText(spannableString);

        imageLiveContent.setText(newsBean.getContent());
        EasyGlide.loadImage(imageLiveImage.getContext(),newsBean.getThumb(),imageLiveImage);

        // Visibility from the thumbnail is set before the video check because a video entry hides
        // the image again below. Moving this line after that branch would show both the image and
        // the player.
        imageLiveImage.setVisibility(StringUtils.isNotEmpty(newsBean.getThumb()) ? View.VISIBLE : View.GONE);

        if (newsBean.getVideo_info() == null) {
            videoPlayer.setVisibility(View.GONE);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            imageLiveImage.setVisibility(View.GONE);
            // The playback URL is the entry's CDN prefix joined directly to the video path, with
            // no separator added.
            String videoUrl = newsBean.getVideo_cdn() + newsBean.getVideo_info().getPath();
            // The video id arrives as a string, so a non-numeric id makes Integer.parseInt throw
            // NumberFormatException and the bind fails.
            videoPlayer.setPushId(Integer.parseInt(newsBean.getVideo_info().getId()));
            videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            EasyGlide.loadImage(videoPlayer.thumbImageView.getContext(), newsBean.getVideo_info().getVideo_thumb(), videoPlayer.thumbImageView);
        }
    }

    public ImageView getImageLiveImage() {
        return imageLiveImage;
    }
}
