/*
 * Binds one item of the horizontal live row: the thumbnail through EasyGlide, the title, and a
 * status label. TextDrawableUtil draws the label's icon to the left of its text. Both "multilive"
 * and "albumlive" items get the label; any other type, or a code outside 0 to 4, hides it.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.ViewUtil;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.TextDrawableUtil;

import me.bzcoder.easyglide.EasyGlide;

public class HorizatonLiveListItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {
    @BindView(R2.id.imageView)
    ImageView imageView;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.status)
    TextView status;


    public HorizatonLiveListItemHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean itemsBean, int i) {
        EasyGlide.loadImage(mContext, itemsBean.getThumb(), imageView);
        title.setText(itemsBean.getTitle());
        int liveStatus = itemsBean.getLiveStatus();

        // The comparison is null-safe: a null type takes the else branch and hides the label.
        if ("multilive".equals(itemsBean.getType()) || "albumlive".equals(itemsBean.getType())) {
            if (liveStatus == 2) {
                status.setVisibility(View.VISIBLE);
                status.setText("正在直播");
                // dip2px uses the status view's own context on each bind. At density 2, the 4dp
                // passed as the last argument becomes 8.
                TextDrawableUtil.setTextViewDrawPos(status.getContext(), status, R.mipmap.news_list_live_icon_live_ing, "left", (int) ViewUtil.dip2px(status.getContext(), 4f));
            } else if (liveStatus == 3 || liveStatus == 4) {
                status.setVisibility(View.VISIBLE);
                status.setText("直播回放");
                TextDrawableUtil.setTextViewDrawPos(status.getContext(), status, R.mipmap.news_list_live_icon_live_gray, "left", (int) ViewUtil.dip2px(status.getContext(), 4f));
            } else if (liveStatus == 1 || liveStatus == 0) {
                status.setVisibility(View.VISIBLE);
                status.setText("即将开始");
                TextDrawableUtil.setTextViewDrawPos(status.getContext(), status, R.mipmap.news_list_live_icon_live_red, "left", (int) ViewUtil.dip2px(status.getContext(), 4f));
            } else {
                // GONE is set explicitly in each fallback because a recycled holder keeps the
                // visibility left by its previous item.
                status.setVisibility(View.GONE);
            }
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
