/*
 * Binds a short-video feed item: title, intro tag, like count, view count and an inline player set
 * to the first video. The like and share buttons go to the media-assets NewsService. Unlike the
 * recommend holders, it extends BaseViewHolder directly and fills every field itself. The
 * two-argument constructor attaches the adapter and runs ARouter injection, which sets
 * newsService. A like result updates is_like and likes_fake on the item in place, so a rebind
 * shows the same state.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.NewsService;
import com.fenmevik.component.commonservice.commonpage.OnNewsServiceCallBack;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class RecommendShortVideoByKaiHuaHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {
    public static final String TAG = "RecommendShortVideoHolder";

    @BindView(R2.id.video_player)
    CommonVideoView videoPlayer;

    @BindView(R2.id.likeFake)
    AppCompatTextView likeFake;

    @BindView(R2.id.share)
    AppCompatImageView share;

    @BindView(R2.id.viewsFake)
    AppCompatTextView viewsFake;


    ImageView coverImage;
    /**
     * Set by ARouter.inject in the two-argument constructor, using the path named here. The like
     * handler checks it for null before use.
     */
    @Autowired(name = "/common_page/service/media_assets_like")
    NewsService newsService;

    public RecommendShortVideoByKaiHuaHolder(View view) {
        super(view);
    }

    public RecommendShortVideoByKaiHuaHolder(View itemView, BaseRecyclerAdapter recyclerAdapter) {
        super(itemView);
        setRecyclerBaseAdapter(recyclerAdapter);
        // Injection runs in the constructor, so the @Autowired field is filled before the adapter
        // calls setData.
        ARouter.getInstance().inject(this);
    }

    @BindView(R2.id.tv_item_title)
    TextView tvItemTitle;

    @BindView(R2.id.tv_item_tag)
    TextView tvItemTag;


    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        tvItemTitle.setText(data.getTitle());
        tvItemTag.setText(data.getIntro());
        // Appending "" turns the count into a CharSequence. An int passed alone to setText would
        // be read as a string resource id.
        likeFake.setText(data.getLikes_fake() + "");
        // An is_like of 0 means not liked: unliked icon and gray text. Any other value counts as
        // liked and uses the like icon with public_global_color.
        if (data.getIs_like() == 0) {
            Drawable drawable = likeFake.getContext().getResources().getDrawable(R.drawable.newstwo_video_unlike);
            likeFake.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeFake.setTextColor(likeFake.getContext().getResources().getColor(R.color.public_txt_gray));
        } else {
            Drawable drawable = likeFake.getContext().getResources().getDrawable(R.drawable.newstwo_video_like);
            likeFake.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeFake.setTextColor(likeFake.getContext().getResources().getColor(R.color.public_global_color));
        }
        viewsFake.setText(data.getHits_fake());
        // Only the first video is played. Its URL is the CDN prefix plus its path, e.g. "X/" +
        // "v.mp4" gives "X/v.mp4". Without videos the player is set up empty with this item's thumb.
        if (data.getVideos() != null && !data.getVideos().isEmpty()) {
            setVideo(data.getVideo_cdn() + data.getVideos().get(0).getPath(), data.getThumb(), "");
        } else {
            setVideo("", data.getThumb(), "");
        }

        // A new listener is set on every bind, so the click always acts on the item currently
        // shown in this recycled holder.
        likeFake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsService != null) {
                    // A logged-out user gets a short toast asking them to log in, and no request
                    // is sent.
                    if (!UserInfoContainer.isIsLogin()) {
                        ToastUtils.showShort("请先登录");
                        return;
                    }
                    newsService.likeMediaAssets(data.getId(), new OnNewsServiceCallBack() {
                        @Override
                        public void likeMediaAssets(boolean isLike) {
                            // The callback reports the new state. The shown count moves by one
                            // locally and is stored back into the item with the new state, so a
                            // later rebind shows the same number and icon.
                            data.setIs_like(isLike ? 1 : 0);
                            // Example: with likes_fake 10, true gives 11 and the like icon, and
                            // false gives 9 and the unlike icon. The count moves from the stored
                            // value by one.
                            if (isLike) {

                                Drawable drawable = likeFake.getContext().getResources().getDrawable(R.drawable.newstwo_video_like);
                                data.setLikes_fake(data.getLikes_fake() + 1);
                                likeFake.setText(data.getLikes_fake() + "");
                                likeFake.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                likeFake.setTextColor(likeFake.getContext().getResources().getColor(R.color.public_global_color));
                            } else {

                                Drawable drawable = likeFake.getContext().getResources().getDrawable(R.drawable.newstwo_video_unlike);
                                data.setLikes_fake(data.getLikes_fake() - 1);
                                likeFake.setText(data.getLikes_fake() + "");
                                likeFake.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                likeFake.setTextColor(likeFake.getContext().getResources().getColor(R.color.public_txt_gray));
                            }
                        }
                    });
                }
            }
        });

        // The share sheet needs a support fragment manager, so mContext must be an
        // AppCompatActivity or the cast throws. The call passes the id, wap URL, intro, null,
        // thumb and title in that order.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsService.share(((AppCompatActivity) mContext).getSupportFragmentManager()
                        , data.getId(), data.getWap_url(), data.getIntro(), null, data.getThumb(), data.getTitle());
            }
        });
    }

    /**
     * setUp loads the URL in normal window mode, and the cover is loaded into the player's own
     * thumb image view. An empty URL still gets the cover.
     */
    private void setVideo(String url, String imgurl, String targetId) {
        videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        EasyGlide.loadImage(videoPlayer.getContext(), imgurl, videoPlayer.thumbImageView);
    }
}
