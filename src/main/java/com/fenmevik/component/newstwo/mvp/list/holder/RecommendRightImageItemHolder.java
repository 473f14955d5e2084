/*
 * Binds a feed item with its image on the right. The base holder fills the shared fields, then the
 * picture is loaded from the item's image URL and a play mark is shown for video items. The image
 * is hidden when the thumb is empty, and tapping the card opens the detail through the dispatch
 * service.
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

public class RecommendRightImageItemHolder extends BaseRecommendHolder {

    public RecommendRightImageItemHolder(View view) {
        super(view);
    }

    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @BindView(2131493371)
    ImageView icoVaideoStart;

    @BindView(2131493356)
    ImageView ivRightImage;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data, position);
        EasyGlide.loadImage(mContext, data.getImageURL(), ivRightImage);
        // Both the image and its container depend on the thumb, not on the URL just loaded. For
        // example, thumb "" with a set image URL collapses the whole image area.
        ivRightImage.setVisibility(StringUtils.isEmpty(data.getThumb()) ? View.GONE : View.VISIBLE);
        // A has_video value other than 1 hides the play mark.
        icoVaideoStart.setVisibility(data.getHas_video() == 1 ? View.VISIBLE : View.GONE);
        constraintLayout.setVisibility(StringUtils.isEmpty(data.getThumb()) ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, data));
    }


}
