/*
 * Binds one recommended news item into a row with title, hit count, creation time and an optional
 * tag. Only the first entry of the item's data tags is used. Its type picks between a plain and a
 * highlighted look.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

public class BaseRecommendHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {
    @BindView(R2.id.tv_item_title)
    protected TextView tvItemTitle;
    @BindView(R2.id.tv_item_clicked)
    protected TextView tvItemClicked;
    @BindView(R2.id.time)
    protected TextView time;
    @BindView(R2.id.tag)
    protected TextView tag;

    public BaseRecommendHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean item, int position) {

        tvItemTitle.setText(item.getTitle());
        tvItemClicked.setText(item.getHits_fake());

        // The tag shows only when the tag list is non-null and non-empty and its first name is not
        // empty. Failing any of these checks hides it.
        if(item.getData_tags() != null && item.getData_tags().size() > 0 && StringUtils.isNotEmpty(item.getData_tags().get(0).getTag_name())){
            tag.setVisibility(View.VISIBLE);
            tag.setText(item.getData_tags().get(0).getTag_name());
            // Tag type 0 gives grey text on the unhighlight background. Any other type, say 1,
            // gives the global colour on the highlight background.
            tag.setTextColor((item.getData_tags().get(0).getTag_type() == 0) ?
                    tag.getContext().getResources().getColor(R.color.public_color_9B9B9B) : tag.getContext().getResources().getColor(R.color.public_global_color)) ;
            tag.setBackgroundResource(item.getData_tags().get(0).getTag_type() == 0 ?
                    R.drawable.newstwo_tag_unhighlight: R.drawable.newstwo_tag_highlight );
        } else {
            // This branch clears a tag left from an earlier bind of this holder.
            tag.setVisibility(View.GONE);
        }


        time.setText(DateFormatUtils.getNewsDateIndex20190610(item.getCreate_at()));
    }
}
