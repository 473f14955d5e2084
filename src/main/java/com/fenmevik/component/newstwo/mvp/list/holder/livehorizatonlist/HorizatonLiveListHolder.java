/*
 * Renders a "直播" block as a horizontally scrolling row of live items under the shared head from
 * BaseHolderWithCommonHead. The constructor sets the layout manager and item spacing once. Each
 * setData call refills the head, builds a fresh adapter over the block's items using
 * HorizatonLiveListItemHolder, and sends item taps to NewsUtil.DispatchNewsDetail with
 * dispatchNewsDetailService.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.ViewUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;

/**
 * 横向排列列表卡片
 */

public class HorizatonLiveListHolder extends BaseHolderWithCommonHead {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    public HorizatonLiveListHolder(View itemView) {
        super(itemView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The decoration is added in the constructor, not in setData. Each addItemDecoration call
        // adds another decoration, so adding it on every rebind would stack the gaps.
        setRecycleviewSpace();

    }

    @Override
    public void setData(NewsListEntity.BlockBean blockBean, int i) {
        super.setData(blockBean, i);
        // These run after super.setData, so they override whatever the base head set: the "more"
        // link is hidden and the head title is fixed instead of coming from the block.
        more.setVisibility(View.GONE);
        name.setText("直播");
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean>(blockBean.getItems(), R.layout.newstwo_holder_horizaton_live_list_item) {
            @Override
            public BaseViewHolder createHolder(View view, int viewType, int position) {
                return new HorizatonLiveListItemHolder(view);
            }
        };
        recyclerView.setAdapter(adapter);
        // The listener captures this blockBean, so position indexes the same list the adapter was
        // built from.
        adapter.setOnItemClickListener(position -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, blockBean.getItems().get(position));
        });
    }

    private void setRecycleviewSpace() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns a negative value, RecyclerView.NO_POSITION, for
                // a view that has no adapter position, such as one being removed. No offset is
                // applied then.
                if (pos < 0) {
                    return;
                }
                // Every item except the first gets a left gap
                if (pos != 0) {
                    // At a density of 3, 6dp gives 18px. Items 1, 2 and so on start 18px right of
                    // their neighbour, while item 0 sits flush with the list's left edge. The int
                    // cast drops any fraction.
                    outRect.left = (int) ViewUtil.dip2px(mContext, 6f);

                }

            }
        });
    }
}
