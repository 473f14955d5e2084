/*
 * Binds one subject entry: creation time and date, intro or content text, a single image, a video,
 * and a horizontal strip of images. A video hides the single image. A non-empty thumbs list also
 * hides it and shows the strip, which can sit below a video. Tapping the text opens the item
 * detail through the dispatch service, and tapping an image opens a full-screen ImagePreview at
 * the tapped index. The strip's layout manager and spacing are set once in the constructor, and a
 * new adapter is built on every bind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ViewUtil;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.ArrayList;
import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class NewSubjectHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean>{


    @BindView(R2.id.new_subject_hhmmsstimeId)
    TextView hhmmssTime;

    @BindView(R2.id.new_subject_yymmddtimeId)
    TextView yymmddTime;

    @BindView(R2.id.new_subject_contentId)
    TextView content;

    @BindView(R2.id.new_subject_image)
    ImageView thumb;

    @BindView(R2.id.video_playerId)
    CommonVideoView videoPlayer;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Used only by the content click handler, which passes it to NewsUtil.DispatchNewsDetail.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    public NewSubjectHolder(View view) {
        super(view);
        // Set in the constructor so each holder gets one layout manager and one decoration; adding
        // them in setData would stack offsets on every rebind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        initRecycleView();
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {

        // The same creation time is formatted twice: HH:mm:ss for the time view and yyyy-MM-dd for
        // the date view.
        hhmmssTime.setText(DateFormatUtils.TimeFormat(data.getCreate_at(),"HH:mm:ss"));
        yymmddTime.setText(DateFormatUtils.TimeFormat(data.getCreate_at(),"yyyy-MM-dd"));
        // A non-empty intro wins, otherwise content is shown. The view is hidden only when both
        // are empty.
        String contentStr = StringUtils.isNotEmpty(data.getIntro()) ? data.getIntro() : data.getContent();
        content.setText(contentStr);
        content.setVisibility(StringUtils.isNotEmpty(data.getIntro()) || StringUtils.isNotEmpty(data.getContent()) ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind and captures this bind's data, so a recycled view
        // opens the current item.
        content.setOnClickListener(view -> {

            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService,data);

        });

        //单图
        if(StringUtils.isNotEmpty(data.getThumb())){
            thumb.setVisibility(View.VISIBLE);
            EasyGlide.loadImage(mContext,data.getThumb(),thumb);

            // The single image is previewed as a one-element list starting at index 0.
            thumb.setOnClickListener(view -> {
                List<String> newsThumbsList = new ArrayList<>();
                newsThumbsList.add(data.getThumb());

                showPreviewPhoto(recyclerView.getContext(),0,newsThumbsList);
            });
        }else{
            thumb.setVisibility(View.GONE);
        }

        //视频
        if(data.getVideo_info() != null && !StringUtils.isEmpty(data.getVideo_info().getPath())){
            videoPlayer.setVisibility(View.VISIBLE);
            thumb.setVisibility(View.GONE);

            // The playable URL is the CDN prefix concatenated with the relative path; for example,
            // prefix P and path /v/1.mp4 give P/v/1.mp4.
            String url = data.getVideo_cdn()+data.getVideo_info().getPath();
            videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            EasyGlide.loadImage(videoPlayer.thumbImageView.getContext(),data.getVideo_info().getVideo_thumb(),videoPlayer.thumbImageView);
        }else{
            videoPlayer.setVisibility(View.GONE);
        }

        // A non-empty thumbs list hides the single image again and shows the strip; a null or
        // empty list hides the strip.
        if(data.getThumbs() != null && data.getThumbs().size() >0){
            thumb.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(data.getThumbs(),R.layout.newstwo_item_multiple_image_live_item) {
                @Override
                public BaseViewHolder createHolder(View view, int viewType, int position) {
                    return new NewSubjectMultipleImageLiveItemHolder(view);
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The tapped position becomes the previewer's start index into the full thumbs list,
            // so the user can swipe across all images.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showPreviewPhoto(recyclerView.getContext(),position,data.getThumbs());
                }
            });

            //如果有视频，recyclerView加个padding top高度
            if(data.getVideo_info() != null && StringUtils.isNotEmpty(data.getVideo_info().getPath())){
                // When a video is also present, 6dp of top padding separates the strip from the
                // player above it.
                recyclerView.setPadding(0,(int) ViewUtil.dip2px(mContext, 6F),0,0);
            }
        }else{
            recyclerView.setVisibility(View.GONE);
        }
    }


    //显示图片查看器
    private void showPreviewPhoto(Context context, int index, List<String> imgs) {

        // Configures the ImagePreview singleton and launches it. The zero-based index chooses the
        // first image in imgs, and downloads go to BigImageView/Download. Closing by tap or drag
        // is enabled, the close button is hidden, and the download button and indicator are shown.
        ImagePreview.getInstance()
                .setContext(context)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)

                .setImageList(imgs)

                .setFolderName("BigImageView/Download")

                .setZoomTransitionDuration(300)

                // 是否启用点击关闭
                .setEnableClickClose(true)

                // 是否启用上拉/下拉关闭
                .setEnableDragClose(true)
                // 设置是否开启关闭按钮
                .setShowCloseButton(false)
                        // 设置是否开启下载按钮
                .setShowDownButton(true)
                        // 设置是否显示顶部的指示器
                .setShowIndicator(true)

                .setErrorPlaceHolder(R.drawable.load_failed)
                // 设置加载显示框样式
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    // Fills the circular progress layout's bar and percentage text as the original
                    // image loads; for example, a progress of 42 shows "42%".
                    @Override
                    public void progress(View progressLayoutView, int progress) {
                        ProgressBar progressbar = progressLayoutView.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayoutView.findViewById(R.id.sh_progress_text);
                        progressbar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayoutView) {
                    }
                })
                // 启动
                .start();
    }


    /**
     * Adds a 10dp left gap before every strip image except the one at adapter position 0, so
     * images are spaced with no leading gap.
     */
    private void initRecycleView() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = (int) ViewUtil.dip2px(recyclerView.getContext(),10F);
                }
            }
        });
    }
}
