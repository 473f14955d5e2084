/*
 * Binds a standard live list row: thumbnail, title, author name and a participant count built from
 * hits_fake. For "multilive" and "albumlive" items, the live status code picks a status label and
 * icon. Unknown types, or codes outside 0 to 4, hide the status views. Tapping the row passes the
 * bound item and dispatchNewsDetailService to NewsUtil.DispatchNewsDetail.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.liveitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 标准项目列表
 */

public class LiveItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {
    @BindView(R2.id.liveStream)
    ImageView liveStream;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.author)
    TextView author;
    @BindView(R2.id.showCount)
    TextView showCount;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.status_icon)
    ImageView statusImageView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public LiveItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean itemsBean, int i) {
        // The image is loaded with the target view's own context.
        EasyGlide.loadImage(liveStream.getContext(), itemsBean.getThumb(), liveStream);
        title.setText(itemsBean.getTitle());
        author.setText(itemsBean.getAuthor_name());
        // This is string concatenation, so a value of 120 shows "120人参与".
        showCount.setText(itemsBean.getHits_fake() + "人参与");
        // The count is made visible on every bind because the status 1 branch hides it. Without
        // this line, a recycled row would keep the count hidden for the next item.
        showCount.setVisibility(View.VISIBLE);

        if ("multilive".equals(itemsBean.getType()) || "albumlive".equals(itemsBean.getType())) {
            // Codes 3 and 4 give identical output. Codes 1 and 0 share the "即将开始" text, but 1 uses
            // the red icon and also hides the participant count, while 0 uses the grey icon and
            // keeps the count.
            if (itemsBean.getLiveStatus() == 2) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("正在直播");
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_ing);
            } else if (itemsBean.getLiveStatus() == 3) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("直播回放");
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_gray);
            } else if (itemsBean.getLiveStatus() == 4) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("直播回放");
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_gray);
            } else if (itemsBean.getLiveStatus() == 1) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("即将开始");
                showCount.setVisibility(View.GONE);
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_red);
            } else if (itemsBean.getLiveStatus() == 0) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("即将开始");
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_gray);
            } else {
                // Both status views are hidden together so a recycled row does not keep the
                // previous item's badge.
                status.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
            }

        } else {
            status.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind. The lambda therefore always
        // dispatches the item currently bound to this row.
        itemView.setOnClickListener((view) -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, itemsBean);
        });
    }
}
