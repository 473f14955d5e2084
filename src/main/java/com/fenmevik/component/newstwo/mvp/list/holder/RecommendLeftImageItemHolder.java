/*
 * Binds a feed item with its image on the left. After the base holder fills the shared fields, the
 * thumbnail is loaded, the image container is hidden when there is no thumb, and a play mark is
 * shown for video items. Tapping the card opens the item's detail through the dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class RecommendLeftImageItemHolder extends BaseRecommendHolder {

    public RecommendLeftImageItemHolder(View view) {
        super(view);
    }

    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @BindView(2131493371)
    ImageView icoVaideoStart;

    @BindView(2131493356)
    ImageView ivLeftImage;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data, position);
        EasyGlide.loadImage(mContext, data.getThumb(), ivLeftImage);
        // The whole image container collapses with GONE when StringUtils reports the thumb empty,
        // which takes its space out of the row.
        constraintLayout.setVisibility(StringUtils.isEmpty(data.getThumb()) ? View.GONE : View.VISIBLE);
        // The mark shows if either test holds. For example, has_video 0 with two video files still
        // shows it, while has_video 0 with a null or empty list hides it.
        icoVaideoStart.setVisibility(data.getHas_video() == 1 ||
                (data.getVideo_files() != null && data.getVideo_files().size() > 0) ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, data));
    }


}
