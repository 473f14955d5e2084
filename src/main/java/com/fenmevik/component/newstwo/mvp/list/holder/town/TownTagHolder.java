/*
 * Binds one sub-category tag: it shows the tag's name and sizes the tag's container from the
 * screen width. Names longer than four characters get the 10 text size instead of 14. The
 * container width is a quarter of the screen width less 22dp, minus a further 16dp, so that about
 * four tags share a row in the wrapping list that TownsSubscribeHolder builds.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.town;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.DisplayUtil;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

public class TownTagHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubCategoryBean> {

    @BindView(R2.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R2.id.tagName)
    public AppCompatTextView tagName;
    public long startTime;

    /**
     * Instance field initializers run only after the BaseViewHolder constructor returns, so these
     * conversions see whatever mContext that constructor set. They are computed once per holder,
     * not on every bind.
     */
    private int sreenWidth = DisplayUtil.getScreenWidth(mContext);
    private int dipToPx22 = DisplayUtil.dp2px(mContext, 22);
    private int dipToPx16 = DisplayUtil.dp2px(mContext, 16);
    private int sipToPx14 = DisplayUtil.sp2px(mContext, 14);
    private int sipToPx10 = DisplayUtil.sp2px(mContext, 10);

    public TownTagHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubCategoryBean bean, int position) {
        tagName.setText(bean.getName());
        // getName() is dereferenced here for its length, so a bean with a null name cannot be
        // bound.
        int length = bean.getName().length();
        //名称超过4个字时用小号字体
        if (length <= 4) {
            tagName.setTextSize(14);
        } else {
            tagName.setTextSize(10);
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Integer arithmetic, for example a 1080px screen at density 3: 22dp is 66px and 16dp is
        // 48px, so (1080 - 66) / 4 = 253, then 253 - 48 = 205px.
        layoutParams.width = (sreenWidth - dipToPx22) / 4 - dipToPx16;
        relativeLayout.setLayoutParams(layoutParams);
    }
}
