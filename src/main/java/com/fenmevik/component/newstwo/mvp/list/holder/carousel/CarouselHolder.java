/*
 * Binds a topic block to an MZBannerView carousel under the shared header. Each topic becomes a
 * page. A tapped page's type, id, redirect URL, name and intro go to
 * NewsUtil.DispatchNewsDetailByBlock2 with the injected dispatch service. The header label is
 * fixed after the base call has set it.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.carousel;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.LinkedList;

public class CarouselHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.carousel_view)
    MZBannerView carouselView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    public CarouselHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(NewsListEntity.BlockBean item, int position) {
        super.setData(item, position);

        LinkedList<NewsListEntity.BlockBean.TopicsBean> topics = item.getTopics();

        carouselView.setBannerPageClickListener((view, i) -> {

            // The topic is looked up by page index in the block's list at tap time, so the index
            // must stay within that list.
            NewsListEntity.BlockBean.TopicsBean topicBean = item.getTopics().get(i);

            NewsUtil.DispatchNewsDetailByBlock2(dispatchNewsDetailService, topicBean.getType(), topicBean.getId(), topicBean.getRedirect_url(),
                    topicBean.getName(), topicBean.getIntro());
        });
        // The page indicator is hidden, and pages switch every 4000 ms.
        carouselView.setIndicatorVisible(false);
        carouselView.setDelayedTime(4000);
        // The creator lambda makes a new CarouselViewHolder whenever the banner asks for one.
        carouselView.setPages(topics, () -> new CarouselViewHolder());

        name.setText("专题");
    }
}
