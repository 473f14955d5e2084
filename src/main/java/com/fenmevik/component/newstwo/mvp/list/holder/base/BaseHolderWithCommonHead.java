/*
 * Base for list blocks that show a common header row of logo, name and a more link above their own
 * content. setData fills the header from the block and points the more link at the news list
 * screen for that block. Subclasses call it first and may then override the name or hide the more
 * link. setHeadStatus shows or removes the header.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.UISettingStyleUtils;

import me.bzcoder.easyglide.EasyGlide;

public abstract class BaseHolderWithCommonHead extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.head)
    protected RelativeLayout head;

    @BindView(R2.id.icon)
    protected ImageView icon;
    @BindView(R2.id.name)
    protected TextView name;
    @BindView(R2.id.more)
    protected TextView more;


    public BaseHolderWithCommonHead(View itemView) {
        super(itemView);
    }

    public void setData(NewsListEntity.BlockBean item, int position) {
        UISettingStyleUtils.setMiddleStyle(name, null, "BaseHolderWithCommonHead");

        EasyGlide.loadImage(mContext, item.getLogo(), icon);

        name.setText(item.getName());
        // Each bind replaces the listener with one that passes the current block's name as the
        // title and its id.
        more.setOnClickListener(view -> {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("title", item.getName())
                    .withString("id", item.getId())
                    .navigation();
        });
    }

    /**
     * 设置头是否展示
     */
    public void setHeadStatus(boolean status) {
        // The hidden state uses GONE rather than INVISIBLE, so a hidden header takes no layout
        // space.
        if (status) {
            head.setVisibility(View.VISIBLE);
        } else {
            head.setVisibility(View.GONE);
        }
    }
}
