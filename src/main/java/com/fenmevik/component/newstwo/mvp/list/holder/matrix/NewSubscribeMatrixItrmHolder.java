/*
 * Binds one subscribed account as a logo cell in the horizontal strip. It loads the logo as a
 * circle, with the square loading drawable as placeholder, and sets the name. It has no click
 * logic; taps are handled by the item listener on the parent's adapter.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class NewSubscribeMatrixItrmHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubCategoryBean> {

    @BindView(R2.id.logo)
    AppCompatImageView logo;
    @BindView(R2.id.name)
    AppCompatTextView name;

    public NewSubscribeMatrixItrmHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubCategoryBean data, int position) {

        EasyGlide.loadCircleImage(mContext,data.getLogo(), logo, R.drawable.square_loading);
        name.setText(data.getName());

    }

}
