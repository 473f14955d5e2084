/*
 * Shows one item of a block, with its cover image, title, read count and tag with publish time.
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

public class NewMicromatrixListItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {

    @BindView(R2.id.iv_cover)
    ImageView coverImageView;
    @BindView(R2.id.item_title)
    TextView titleTextView;
    @BindView(R2.id.tv_show_num)
    TextView showNumTextView;
    @BindView(R2.id.tv_time)
    TextView timeTextView;

    public NewMicromatrixListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean bean, int position) {
        EasyGlide.loadImage(coverImageView.getContext(), bean.getThumb(), coverImageView);
        titleTextView.setText(bean.getTitle());
        // The fake hit count gets the 阅 suffix; for example, a count of 120 shows as "120阅".
        showNumTextView.setText(bean.getHits_fake() + "阅");
        // Tag and time come preformatted from the bean, so this holder adds no separator of its
        // own.
        timeTextView.setText(bean.getTagAndPublishTimeWithLine());
    }

}
