/*
 * Binds a live-feed entry that carries several images. The creation time is split into a time
 * label and a date label, the images scroll in a horizontal nested list, and tapping one opens a
 * full-screen preview that starts at that image. The constructor installs the horizontal layout
 * manager once, while setData builds a fresh adapter over the entry's thumbnail URLs on every bind
 * and wires each item click to showPreviewPhoto. A small marker appears only on the row at the
 * last position of the data size given at construction, and a video player is added when the entry
 * has video info.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import cn.jzvd.JZVideoPlayer;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class MultipleImageLiveHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.image_live_info)
    TextView imageLiveInfo;
    @BindView(R2.id.image_live_name)
    TextView imageLiveName;
    @BindView(R2.id.iamge_live_content)
    TextView imageLiveContent;

    @BindView(R2.id.recycler_View)
    RecyclerView recyclerView;

    @BindView(R2.id.small_circle)
    ImageView smallCircle;

    @BindView(R2.id.video_player)
    CommonVideoView videoPlayer;

    /**
     * Total number of entries in the outer list, compared with position to recognise the final
     * row.
     */
    int mDataSize;

    public MultipleImageLiveHolder(View itemView, int dataSize) {
        super(itemView);
        mDataSize = dataSize;
        // The layout manager is set once here because setData only swaps adapters, and a
        // RecyclerView without a layout manager lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean newsBean, int position) {

        // getThumbs() must not be null, because this log call invokes size() on it first and a
        // missing list throws NullPointerException before any view is filled.
        Log.v("---lzq", newsBean.getThumbs() + "***" + newsBean.getThumbs().size());
        // created_at must be a numeric string: it is parsed into a long for the time formatter and
        // again for the date formatter, whose output is prefixed with a separator bar.
        imageLiveInfo.setText(String.format("%s", DateFormatUtils.getNewsDateHHmm(Long.parseLong(newsBean.getCreated_at()))));
        imageLiveName.setText(String.format(" | %s",DateFormatUtils.getNewsDateYMD(Long.parseLong(newsBean.getCreated_at()))));
        imageLiveContent.setText(newsBean.getContent());

        // Building a new adapter per bind ties the strip to this entry's thumbnails only. Each
        // item inflates the item layout and is bound by MultipleImageLiveItemHolder.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(newsBean.getThumbs(), R.layout.commonpage_item_multiple_image_live_item) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new MultipleImageLiveItemHolder(itemView);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The clicked position is an index into getThumbs() and becomes the preview's start index.
        // For example, tapping the third thumbnail passes 2. The listener captures newsBean, so
        // each adapter keeps the entry it was built for.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPreviewPhoto(recyclerView.getContext(),position,newsBean.getThumbs());
            }
        });


        // With a data size of 5, only position 4 shows the marker. INVISIBLE rather than GONE
        // keeps the marker's space on the other rows.
        if (position == mDataSize - 1) {
            smallCircle.setVisibility(View.VISIBLE);
        } else {
            smallCircle.setVisibility(View.INVISIBLE);
        }

        // This layout has no single image view to hide, so a video entry shows the player
        // alongside the image strip. A non-numeric video id makes parseInt throw.
        if (newsBean.getVideo_info() == null) {
            videoPlayer.setVisibility(View.GONE);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            String videoUrl = newsBean.getVideo_cdn() + newsBean.getVideo_info().getPath();
            videoPlayer.setPushId(Integer.parseInt(newsBean.getVideo_info().getId()));
            videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            EasyGlide.loadImage(videoPlayer.thumbImageView.getContext(), newsBean.getVideo_info().getVideo_thumb(), videoPlayer.thumbImageView);
        }

    }

    /**
     * Configures the preview library's instance with the tapped index, the URL list and fixed
     * display options, then starts the viewer from the given context.
     */
    private void showPreviewPhoto(Context mContext, int index, List<String> urlList) {
        ImagePreview.getInstance()
                // 上下文;
                .setContext(mContext)
                // 从第几张图片开始，索引从0开始;
                .setIndex(index)
                // 图片Url;
                .setImageList(urlList)
                // 设置下载文件夹名称;
                .setFolderName("BigImageView/Download")
                // 设置缩放动画时间，单位ms;
                .setZoomTransitionDuration(300)
                // 启用点击关闭和拖动关闭;
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                // 不显示关闭按钮;
                .setShowCloseButton(false)
                // 显示下载按钮;
                .setShowDownButton(true)
                // 显示指示器
                .setShowIndicator(true)
                // 设置加载大图失败的时候占位图
                .setErrorPlaceHolder(R.drawable.load_failed)
                // 使用带文字的圆形进度条;
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    // Mirrors each progress value on both the bar and a percentage label, so a
                    // progress of 42 shows 42%.
                    @Override
                    public void progress(View progressLayout, int progress) {
                        ProgressBar progressBarView = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView sh_progress_text = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBarView.setProgress(progress);
                        sh_progress_text.setText(progress + "%");
                    }

                    // Nothing is done when loading finishes; the progress layout is left to the
                    // library.
                    @Override
                    public void finish(View progressLayout) {
                    }
                })
                // 启动;
                .start();
    }
}
