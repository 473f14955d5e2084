/*
 * Binds the top entry of an image live list. Besides the timestamp, content and image-or-video
 * choice of a regular row, it shows a day label and a viewer count that come from the constructor,
 * not from the entry. viewCount and createAt are fixed per holder, so every setData call renders
 * the same header next to whichever entry it receives. The video branch runs last so it can
 * override the thumbnail visibility set earlier.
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

public class ImageLiveTopHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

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
    public CommonVideoView videoPlayer;

    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_count)
    TextView tvCount;

    /**
     * Header values captured at construction: the viewer count is shown as text, and the timestamp
     * is handed to DateFormatUtils for the day label.
     */
    String viewCount;
    long createAt;

    public ImageLiveTopHolder(View itemView, String viewCount, long createAt) {
        super(itemView);
        this.viewCount = viewCount;
        this.createAt = createAt;
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean newsBean, int position) {

        tvDay.setText(DateFormatUtils.getNewsDateIndex20190610(createAt));
        // The count is followed by a fixed six-character suffix. For viewCount "128" the string
        // has nine characters, so indices 0–3 ("128") get the primary colour and 3–9 the grey.
        String s = viewCount + "人 正在观看";
        SpannableString spannableString = new SpannableString(s);
        // If viewCount is empty, the string is only the six-character suffix, so both spans are
        // skipped and the text stays uncoloured. A null viewCount still becomes the four
        // characters null through concatenation and is coloured like a number.
        if (s.length() > 6) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(),R.color.common_colorPrimary)), 0, s.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6e6e6e")), s.length() - 6, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvCount.setText(spannableString);

        EasyGlide.loadImage(imageLiveImage.getContext(),newsBean.getThumb(),imageLiveImage);
        imageLiveImage.setVisibility(StringUtils.isNotEmpty(newsBean.getThumb()) ? View.VISIBLE : View.GONE);

        // The time uses the same split as the regular row: the first five characters get the
        // primary colour and the remainder grey. A shorter formatted time makes setSpan throw.
        String time = String.format("%s", DateFormatUtils.formatDateDot2(newsBean.getCreated_at()));
        SpannableString timeText = new SpannableString(time);
        timeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(),R.color.common_colorPrimary)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeText.setSpan(new ForegroundColorSpan(Color.parseColor("#6e6e6e")), 5, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageLiveInfo.setText(timeText);
        imageLiveContent.setText(newsBean.getContent());
        EasyGlide.loadImage(imageLiveImage.getContext(),newsBean.getThumb(),imageLiveImage);


        if (newsBean.getVideo_info() == null) {
            videoPlayer.setVisibility(View.GONE);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            // Hiding the image here overrides the visibility set from the thumbnail above, so a
            // video entry shows only the player.
            imageLiveImage.setVisibility(View.GONE);
            String videoUrl = newsBean.getVideo_cdn() + newsBean.getVideo_info().getPath();
            // A non-numeric video id makes Integer.parseInt throw NumberFormatException here.
            videoPlayer.setPushId(Integer.parseInt(newsBean.getVideo_info().getId()));
            videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            EasyGlide.loadImage(videoPlayer.thumbImageView.getContext(), newsBean.getVideo_info().getVideo_thumb(), videoPlayer.thumbImageView);
        }
    }

    public ImageView getImageLiveImage() {
        return imageLiveImage;
    }
}
