/*
 * Shows a government-affairs entry's title and, on tap, passes its id, url, title and content to
 * the dispatch service. ButterKnife binds title and ARouter fills dispatchNewsDetailService. Both
 * must be done before setData or a tap, or those calls dereference null.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.gov;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.GovAffairListBean;

import butterknife.BindView;

/**
 * A government-affairs entry: its title; a tap opens its page without counting a view.
 */
public class GovAffairHolder extends BaseViewHolder<GovAffairListBean.CategoryInfoBean> {
    @BindView(R2.id.tv_item_title)
    TextView title;
    /**
     * Not set by the constructor; it stays null until ARouter injection runs on this holder.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public GovAffairHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GovAffairListBean.CategoryInfoBean data, int position) {
        // Each bind sets the text anew, so a recycled holder shows only the current item's title.
        title.setText(data.getTitle());
        // The listener captures this item's data, so each rebind replaces it with one for the new
        // item. The service is read when the tap happens, not at bind time. The fifth argument is
        // null, and the last passes this class's name as a string.
        itemView.setOnClickListener(v -> dispatchNewsDetailService.startLinkActivity(data.getId(), data.getUrl(),
                data.getTitle(), data.getContent(), null, "GovAffairHolder"));
    }
}
