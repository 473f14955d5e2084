/*
 * Binds a subject block as a cover image with a title. Tapping anywhere on the row passes the
 * block and the dispatch-page service to NewsUtil.DispatchNewsDetailByBlock.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class SubjectHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.iv_subject_item)
    ImageView ivSubjectItem;

    @BindView(R2.id.tv_item_subject_title)
    TextView tvTitle;
    /**
     * Resolved by ARouter path name and used only in the row click handler.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public SubjectHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(NewsListEntity.BlockBean bean, int position) {
        EasyGlide.loadImage(ivSubjectItem.getContext(),bean.getCover(),ivSubjectItem);
        // The listener is replaced on every bind and captures this bind's bean, so a recycled row
        // opens the current block rather than an earlier one.
        itemView.setOnClickListener(view -> {

            NewsUtil.DispatchNewsDetailByBlock(dispatchNewsDetailService, bean);

        });

        tvTitle.setText(bean.getName());
    }
}
