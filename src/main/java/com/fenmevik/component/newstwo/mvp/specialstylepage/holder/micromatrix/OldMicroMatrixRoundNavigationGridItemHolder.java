/*
 * Shows one grid cell with an item's thumbnail as logo and its title; it sets no click handling.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class OldMicroMatrixRoundNavigationGridItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {

    @BindView(R2.id.iv_ico_micro_matrix)
    public AppCompatImageView logo;
    @BindView(R2.id.iv_title_micro_matrix)
    public AppCompatTextView title;

    public OldMicroMatrixRoundNavigationGridItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean bean, int position) {
        // The image loads with the holder's mContext rather than the view's own context, so
        // mContext must be non-null here.
        EasyGlide.loadImage(mContext, bean.getThumb(), logo);
        title.setText(bean.getTitle());
    }

}
