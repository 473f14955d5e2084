/*
 * Binds a block that has the common heading (drawn by the base class) followed by a horizontal row
 * of sub-blocks, each drawn by TownshipStreetsItemListHolder. The layout manager and spacing
 * decoration are installed once in the constructor, while a new adapter is created on every
 * setData. Tapping a sub-block hands its id and name to NewsUtil.DispatchTownshipStreets together
 * with the dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.townshipstreets;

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

public class TownshipStreetsListHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    public TownshipStreetsListHolder(View itemView) {
        super(itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added in the constructor, not in setData, because addItemDecoration
        // accumulates: adding it on every rebind would stack the offsets.
        setRecycleviewSpace();
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        // The base class binds the common head first, and then this method fills the row below it.
        super.setData(data, position);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubblocksBean>(data.getSubblocks(), R.layout.news_holder_township_streets_item_list) {
            @Override
            public BaseViewHolder createHolder(View v, int viewType, int position) {
                return new TownshipStreetsItemListHolder(v);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> {
            // The sub-block is looked up in data.getSubblocks() at click time, which is the same
            // list given to the adapter, so index i matches the tapped item.
            NewsUtil.DispatchTownshipStreets(dispatchNewsDetailService,
                    data.getSubblocks().get(i).getId(), data.getSubblocks().get(i).getName(), "");
        });
    }


    private void setRecycleviewSpace() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns a negative value (RecyclerView.NO_POSITION) for
                // a view that no longer has an adapter position. Such a view is left with the
                // default offsets.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition < 0) {
                    return;
                }
                // Only the first item gets the wider 38dp left inset, which pushes the row start
                // in from the edge. Every later item gets 15dp as the gap after its neighbour.
                if (childAdapterPosition != 0) {
                    outRect.left = (int) ViewUtil.dip2px(recyclerView.getContext(), 15);//左边间距
                } else {
                    outRect.left = (int) ViewUtil.dip2px(recyclerView.getContext(), 38);//左边间距
                }
            }
        });
    }
}
