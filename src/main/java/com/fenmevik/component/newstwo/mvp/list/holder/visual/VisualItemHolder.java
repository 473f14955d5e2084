/*
 * Binds one visual item: a cover image, a title, and a flag icon that this code always hides.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.visual;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class VisualItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {

    @BindView(R2.id.cover)
    ImageView cover;
    @BindView(R2.id.flag)
    AppCompatImageView flag;
    @BindView(R2.id.title)
    AppCompatTextView title;

    public VisualItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        String thumb = data.getThumb();
        // The thumb is used first, with ext_image_1 as the fallback. When both are empty, "" is
        // loaded, so only the square_loading placeholder is shown.
        if (TextUtils.isEmpty(thumb)) {
            thumb = TextUtils.isEmpty(data.getExt_image_1()) ? "" : data.getExt_image_1();
        }
        EasyGlide.loadImage(mContext, thumb, cover, R.drawable.square_loading );
        title.setText(data.getTitle());
        // The flag is set to GONE on every bind, so a recycled view never shows a flag left over
        // from an earlier item.
        flag.setVisibility(View.GONE);
    }
}
