/*
 * Binds an activity block into a card under the shared block header. The header gets a fixed label
 * and its more link is hidden. Then the first item of the block fills the cover, title, date range
 * and click target. Further items in the block are ignored.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;

import java.util.LinkedList;

import me.bzcoder.easyglide.EasyGlide;

public class ActivityItemHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.cover)
    AppCompatImageView cover;
    @BindView(R2.id.title)
    AppCompatTextView title;
    @BindView(R2.id.status)
    AppCompatTextView status;
    @BindView(R2.id.date)
    AppCompatTextView date;
    ConstraintLayout root;

    /**
     * The root layout is looked up directly in the constructor and kept for the click listener set
     * in setData.
     */
    public ActivityItemHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
    }

    @Override
    public void setData(NewsListEntity.BlockBean block, int position) {
        // The base call sets the header name from the block first, so the fixed label set next
        // replaces it.
        super.setData(block, position);
        more.setVisibility(View.GONE);
        name.setText("活动");
        LinkedList<NewsListEntity.BlockBean.ItemsBean> items = block.getItems();
        // An empty item list leaves the body views untouched.
        if(items.size() > 0){

            final NewsListEntity.BlockBean.ItemsBean itemsBean = items.get(0);

            // A null or empty title becomes an empty string.
            title.setText(TextUtils.isEmpty(itemsBean.getTitle()) ? "" : itemsBean.getTitle());

            EasyGlide.loadImage(mContext, itemsBean.getThumb(), cover);

            // Both ends use the year.month.day pattern and are joined with a hyphen into one range
            // string.
            String startTime = DateFormatUtils.TimeFormat(itemsBean.getStart_time(),  "yyyy.MM.dd");
            String endTime = DateFormatUtils.TimeFormat(itemsBean.getEnd_time(),  "yyyy.MM.dd");

            date.setText(startTime + "-" + endTime);

            // The listener captures this bind's first item, so a tap routes to the detail screen
            // with that item's id.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/activity_detail")
                            .withString("id", itemsBean.getId())
                            .navigation();
                }
            });
        }

    }
}
