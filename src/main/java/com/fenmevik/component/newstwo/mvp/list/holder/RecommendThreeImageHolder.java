/*
 * Binds a feed item shown with three images. The base holder fills the shared fields, then extra
 * images 1 to 3 load into the three views in order, and a tap on the card opens the detail through
 * the dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class RecommendThreeImageHolder extends BaseRecommendHolder {

    /**
     * Read only by the click lambda; it is filled by ARouter through the path named here.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @BindView(R2.id.ivThreeImages1)
    ImageView ivThreeImages1;

    @BindView(R2.id.ivThreeImages2)
    ImageView ivThreeImages2;

    @BindView(R2.id.ivThreeImages3)
    ImageView ivThreeImages3;

    public RecommendThreeImageHolder(View view) {
        super(view);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean data, int position) {
        super.setData(data, position);

        // TextUtils.isEmpty is true for both null and "", so a missing image is passed on as "",
        // never null. For example, a null ext_image_2 makes the second view load "".
        EasyGlide.loadImage(mContext, TextUtils.isEmpty(data.getExt_image_1())?"":data.getExt_image_1(), ivThreeImages1);
        EasyGlide.loadImage(mContext, TextUtils.isEmpty(data.getExt_image_2())?"":data.getExt_image_2(), ivThreeImages2);
        EasyGlide.loadImage(mContext, TextUtils.isEmpty(data.getExt_image_3())?"":data.getExt_image_3(), ivThreeImages3);
        // Every bind replaces the listener, so a recycled card opens the item it currently shows.
        itemView.setOnClickListener(v -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, data));
    }


}
