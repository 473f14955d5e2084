/*
 * Shows a block's name, intro and circular logo. It sets no click handling, so taps on this row do
 * nothing here.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class NewMatrixListTitleHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.describe)
    TextView describe;
    @BindView(R2.id.image_view)
    ImageView imageView;

    public NewMatrixListTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean bean, int position) {
        name.setText(bean.getName());
        describe.setText(bean.getIntro());
        EasyGlide.loadCircleImage(imageView.getContext(), bean.getLogo(), imageView);

    }

}
