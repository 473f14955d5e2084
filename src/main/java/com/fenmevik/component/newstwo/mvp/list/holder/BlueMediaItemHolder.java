/*
 * Binds one feed item to a card with its thumbnail and, when the item has a duration, a length
 * label. The base holder's setData fills the shared parts first.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;

import me.bzcoder.easyglide.EasyGlide;

public class BlueMediaItemHolder extends BaseRecommendHolder {

    public BlueMediaItemHolder(View view) {
        super(view);
    }

    @BindView(R2.id.iv_four_video)
    ImageView cover;

    @BindView(R2.id.tv_four_video_length)
    TextView tvFourVideoLength;

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data,position);
        EasyGlide.loadImage(mContext, data.getThumb(),cover);
        // The label uses GONE, not INVISIBLE. So when a recycled card that last showed a length is
        // rebound to an item without a duration, it loses both the old text and the space it took.
        if (!data.hasDuration()) {
            tvFourVideoLength.setVisibility(View.GONE);
        } else {
            tvFourVideoLength.setVisibility(View.VISIBLE);
            tvFourVideoLength.setText(data.getDurationString());
        }
    }
}
