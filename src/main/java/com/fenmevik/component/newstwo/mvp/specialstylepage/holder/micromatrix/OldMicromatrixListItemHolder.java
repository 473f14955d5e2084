/*
 * Shows one item's author and title as a text row. A tap on the whole row opens that item's detail
 * through NewsUtil with the ARouter-provided dispatch service. Unlike the block-level holders, it
 * passes only the item, not a position and a block.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

public class OldMicromatrixListItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {

    @BindView(R2.id.author)
    public AppCompatTextView author;
    @BindView(2131494012)
    public AppCompatTextView title;
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public OldMicromatrixListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean bean, int position) {
        author.setText(bean.getReferer_author());
        title.setText(bean.getTitle());
        // The listener is set on every bind and captures this bean, so a recycled row opens the
        // item it now shows.
        itemView.setOnClickListener(view -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, bean);
        });
    }

}
