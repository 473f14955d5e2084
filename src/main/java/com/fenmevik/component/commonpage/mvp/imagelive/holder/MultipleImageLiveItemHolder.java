/*
 * Binds one cell of the horizontal image strip by loading its URL into the thumbnail view.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;

import me.bzcoder.easyglide.EasyGlide;

public class MultipleImageLiveItemHolder extends BaseViewHolder<String> {

    @BindView(R2.id.thumbnail)
    AppCompatImageView thumbnail;

    public MultipleImageLiveItemHolder(View view) {
        super(view);
    }

    /**
     * The position is ignored; the URL alone decides which image is loaded.
     */
    @Override
    public void setData(String url, int position) {
        EasyGlide.loadImage(thumbnail.getContext(),url,thumbnail);
    }
}
