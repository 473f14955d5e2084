/*
 * Fills a block-level card whose ViewFlipper cycles through the block's item titles, with one
 * inflated row per item. Tapping a title opens that item's detail through the dispatch service.
 * The common head is set by the base holder before the rows are rebuilt on every bind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;

public class ExpressHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.text_flipper)
    public ViewFlipper textFlipper;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public ExpressHolder(View view) {
        super(view);

    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        super.setData(data, position);


        // Rows from the previously bound block go first; otherwise a recycled holder would keep
        // cycling through old titles next to the new ones.
        textFlipper.removeAllViews();

        for (int i = 0; i < data.getItems().size(); i++) {
            final NewsListEntity.BlockBean.ItemsBean itemsBean = data.getItems().get(i);

            // The loop index is copied into an effectively final local so the lambda can capture
            // it. The click passes that index together with the whole block.
            int finalI = i;
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.newstwo_holder_express_content_item, null);
            TextView textView = v.findViewById(R.id.tv_quick_news_title);
            textView.setOnClickListener(clicked -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService,finalI, data));
            textView.setText(itemsBean.getTitle());
            textFlipper.addView(v);
            // One title stops flipping so it stays still, and two or more start it. The test
            // depends only on the item count, so every pass sets the same state. With an empty
            // list the loop never runs, and flipping is left as it was.
            if (data.getItems().size() == 1) {
                textFlipper.stopFlipping();
            } else {
                textFlipper.startFlipping();
            }
        }

    }
}
