/*
 * Binds a subject header. The base class first fills the common head; then the cover image is
 * shown when the block has one, and otherwise the header is collapsed to zero height.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;

import me.bzcoder.easyglide.EasyGlide;

public class NewSubjectHeaderHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.cl_holder_subject_header)
    ConstraintLayout rootView;

    @BindView(R2.id.iv_holder_subject_header_cover)
    ImageView cover;

    public NewSubjectHeaderHolder(View view) {
        super(view);
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        super.setData(data,position);

        if (StringUtils.isNotEmpty(data.getCover())) {
            EasyGlide.loadImage(mContext,data.getCover(),cover);
            // The max height is restored to unbounded because a recycled holder may have been
            // collapsed to 0 by an earlier bind that had no cover.
            rootView.setMaxHeight(Integer.MAX_VALUE);
        } else {
            rootView.setMaxHeight(0);
        }


    }

}
