/*
 * Binds a banner block to an auto-playing RollPagerView. A hint view and a looping adapter are
 * built from the block's items. A tapped page index is passed, with the block and the injected
 * page-dispatch service, to NewsUtil.DispatchNewsDetail. Swiping and autoplay are turned off when
 * the block holds a single item.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.banner;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.jude.rollviewpager.RollPagerView;

public class BannerHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.rollPagerView)
    RollPagerView rollPagerView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean blockBean, int position) {
        super.setData(blockBean, position);

        // The hint view gets the item list plus the module's primary and white colours.
        rollPagerView.setHintView(new NewsBannerHintView(itemView.getContext(),
                blockBean.getItems(),
                itemView.getContext().getResources().getColor(R.color.news_colorPrimary),
                itemView.getContext().getResources().getColor(R.color.news_white)));

        rollPagerView.setAdapter(new BannerLoopAdapter(rollPagerView, blockBean.getItems()));

        rollPagerView.setOnItemClickListener(i -> {

            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, i, blockBean);

        });

        // Pages advance every 5000 ms, and each page change animates over 800 ms.
        rollPagerView.setPlayDelay(5000);
        rollPagerView.setAnimationDurtion(800);

        // Returning true consumes every touch on the pager, so a lone banner cannot be dragged.
        // Returning false in the other branch lets the ViewPager handle touches again if this
        // holder was bound before to a one-item block.
        if(blockBean.getItems().size() == 1){
            rollPagerView.getViewPager().setOnTouchListener(((v, event) -> true));
            rollPagerView.pause();
        } else {
            rollPagerView.getViewPager().setOnTouchListener(((v, event) -> false));
        }



    }
}
