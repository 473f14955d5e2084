/*
 * Binds one image of NewSubjectHolder's horizontal strip: the item is an image URL string loaded
 * into the thumbnail with EasyGlide. Taps are handled by the adapter's item click listener, which
 * NewSubjectHolder sets.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;

import me.bzcoder.easyglide.EasyGlide;

public class NewSubjectMultipleImageLiveItemHolder extends BaseViewHolder<String> {

    @BindView(R2.id.news_multiple_image_live_item_thumbnailId)
    AppCompatImageView thumbnail;

    public NewSubjectMultipleImageLiveItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(String image, int position) {
        //加载图片
        EasyGlide.loadImage(thumbnail.getContext(),image,thumbnail);
    }
}
