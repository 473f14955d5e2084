/*
 * Binds one big-image live card. EasyGlide loads the thumbnail into the cover view and the title
 * is copied. For "multilive" items, the live status code picks a label and icon for the two status
 * views. Any other type, or a code outside 0 to 4, hides both status views.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 大图直播卡片
 */

public class BigImgLiveItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {
    @BindView(R2.id.cover)
    AppCompatImageView imageView;
    @BindView(R2.id.title)
    AppCompatTextView title;
    /**
     * This is the text half of the status badge. In setData every branch shows or hides it
     * together with statusImageView.
     */
    @BindView(R2.id.live_status_txt)
    AppCompatTextView status;
    @BindView(R2.id.live_status)
    AppCompatImageView statusImageView;


    public BigImgLiveItemHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean itemsBean, int i) {
        EasyGlide.loadImage(mContext, itemsBean.getThumb(), imageView);
        title.setText(itemsBean.getTitle());


        // The constant is on the left, so a null type falls into the else branch instead of
        // throwing. Here only "multilive" gets a badge, so an "albumlive" item shows none.
        if ("multilive".equals(itemsBean.getType())) {
            // Codes 3 and 4 give the same label and grey icon. Codes 1 and 0 share the "即将开始"
            // label, but 1 uses the red icon and 0 the grey one: a status of 0 shows "即将开始" next
            // to news_list_live_icon_live_gray.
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
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_red);
            } else if (itemsBean.getLiveStatus() == 0) {
                status.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                status.setText("即将开始");
                statusImageView.setImageResource(R.mipmap.news_list_live_icon_live_gray);
            } else {
                // Visibility is set back to GONE on purpose. A recycled holder may still show the
                // badge from an earlier item that had a live status.
                status.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
            }

        } else {
            status.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);
        }
    }
}
