/*
 * Shows one account row with logo, name and intro, and styles its public follow label from the
 * issubscribe flag. A value of 0 shows the follow text on the global-colour background. A value of
 * 1 shows the followed text on the gray background. The label field is public, so code outside the
 * holder can reach it.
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

public class NewMyMatrixItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubCategoryBean> {
    @BindView(R2.id.logo)
    AppCompatImageView logo;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.intro)
    AppCompatTextView intro;
    @BindView(R2.id.add_matrix)
    public AppCompatTextView addMatrix;

    public NewMyMatrixItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubCategoryBean data, int position) {
        EasyGlide.loadCircleImage(mContext,data.getLogo(), logo, R.drawable.square_loading);
        name.setText(data.getName());
        intro.setText(data.getIntro());


        // Any value other than 0 or 1 leaves text and background untouched. On a recycled row,
        // that means the previous account's label stays.
        if (data.getIssubscribe() == 0){
            addMatrix.setText("+关注");
            addMatrix.setBackgroundResource(com.fenmevik.component.commonres.R.drawable.public_corner2_globalcolor_yuanjiao);
        }else if (data.getIssubscribe() == 1){
            addMatrix.setText("已关注");
            addMatrix.setBackgroundResource(com.fenmevik.component.commonres.R.drawable.public_corner2_gray_yuanjiao);
        }
    }
}
