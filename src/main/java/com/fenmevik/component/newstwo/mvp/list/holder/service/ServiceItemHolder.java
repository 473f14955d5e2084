/*
 * Binds one service grid cell. It loads the subblock logo, shows the name with a forced line break
 * after certain prefixes, and applies the text style. The top margin is reset to zero and then
 * raised to 4dp only for specific names, so recycled cells don't keep a margin from an earlier
 * bind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.DisplayUtil;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.UISettingStyleUtils;

import me.bzcoder.easyglide.EasyGlide;

public class  ServiceItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubblocksBean> {

    @BindView(R2.id.iv_holder_news_service_sub_holder_icon)
    ImageView serviceIcon;
    @BindView(R2.id.tv_holder_news_service_sub_holder)
    TextView serviceText;

    public ServiceItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubblocksBean bean, int position) {
        EasyGlide.loadImage(mContext, bean.getLogo(),serviceIcon);
        // A newline goes after every occurrence of 侨乡 and 我的教育, so such names wrap onto two lines;
        // for example, 侨乡国际家长会 becomes 侨乡\n国际家长会.
        String name = bean.getName().replace("侨乡","侨乡\n").replace("我的教育","我的教育\n");
        serviceText.setText(name);
        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = 0;
        // The comparison runs on the name after the newline was inserted, so the literal must
        // include the \n to match.
        if (name.equals("侨乡\n国际家长会")) {
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, DisplayUtil.dp2px(serviceText.getContext(), 4), 0, 0);
        }
        if (name.contains("看电视")){
            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, DisplayUtil.dp2px(serviceText.getContext(), 4), 0, 0);
        }
        // The middle text style is applied last, tagged with this holder's class name.
        UISettingStyleUtils.setMiddleStyle(serviceText,null,"ServiceItemHolder");
    }
}
