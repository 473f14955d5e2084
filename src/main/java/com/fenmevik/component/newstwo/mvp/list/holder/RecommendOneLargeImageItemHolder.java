/*
 * Binds a feed item shown as one large image. After the base holder's shared fields, the picture
 * is loaded from the item's image URL and a play mark is shown for video items. Tapping the card
 * opens the detail page through the dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class RecommendOneLargeImageItemHolder extends BaseRecommendHolder {

    public RecommendOneLargeImageItemHolder(View view) {
        super(view);
    }

    @BindView(R2.id.ivRecommendOneLarge)
    ImageView ivRecommendOneLarge;
    @BindView(2131493371)
    ImageView icoVaideoStart;
    @BindView(R2.id.constraintLayout)
    RelativeLayout relativeLayout;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data, position);
        EasyGlide.loadImage(mContext, data.getImageURL(), ivRecommendOneLarge);
        itemView.setOnClickListener(v -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, data));
        // Only the has_video flag decides the mark here; any value other than 1 hides it.
        icoVaideoStart.setVisibility(data.getHas_video() == 1 ? View.VISIBLE : View.GONE);
        // Container visibility follows the thumb field, not the image URL loaded above. For
        // example, an item with a URL but an empty thumb shows no image area.
        relativeLayout.setVisibility(StringUtils.isEmpty(data.getThumb()) ? View.GONE : View.VISIBLE);
    }


}
