/*
 * Binds one block into a card that shows a circular logo and the block name. The follow text and
 * the whole card both open the news list for that block, passing its id and name. The view fields
 * are assigned by MatrixGridItemHolder_ViewBinding. The dispatch service is looked up by ARouter
 * under its path when ARouter injection runs for this object.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class MatrixGridItemHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.cover)
    AppCompatImageView cover;
    @BindView(R2.id.title)
    AppCompatTextView title;
    @BindView(R2.id.focusOn)
    AppCompatTextView focusOn;
    @BindView(R2.id.card)
    CardView card;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public MatrixGridItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean bean, int position) {
        EasyGlide.loadCircleImage(cover.getContext(), bean.getLogo(), cover);
        title.setText(bean.getName());
        // Listeners are reassigned on every bind, so a recycled holder opens the block it
        // currently shows and not one from an earlier bind.
        focusOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsUtil.IntentNewsListActivity(dispatchNewsDetailService,bean.getId(),bean.getName());
            }
        });
        // The card gets the same action as the follow text, so a tap anywhere on the card has the
        // same effect.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsUtil.IntentNewsListActivity(dispatchNewsDetailService,bean.getId(),bean.getName());
            }
        });
    }

}
