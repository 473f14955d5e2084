/*
 * Shows a block's items in a two-column grid, each cell bound by VisualItemHolder. A tap passes
 * the tapped index and the whole block to NewsUtil.DispatchNewsDetail, which uses them to open the
 * item's detail page. The grid layout manager is set once per holder, while the adapter is rebuilt
 * from data.getItems() on every bind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.visual;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.LinkedList;

public class NewVisualHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public NewVisualHolder(View itemView) {
        super(itemView);
        // The span count of 2 fixes the grid at two columns, so the items fill it row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        LinkedList<NewsListEntity.BlockBean.ItemsBean> items = data.getItems();
        BaseRecyclerAdapter recyclerAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean>(items, R.layout.newstwo_holder_item_visual_fragment_recyclerview) {
            @Override
            public BaseViewHolder createHolder(View v, int viewType, int position) {
                return new VisualItemHolder(v);
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // The index is passed along with the whole block rather than the item itself, so the
        // dispatch helper resolves which item was tapped.
        recyclerAdapter.setOnItemClickListener(i -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, i, data);
        });
    }
}
