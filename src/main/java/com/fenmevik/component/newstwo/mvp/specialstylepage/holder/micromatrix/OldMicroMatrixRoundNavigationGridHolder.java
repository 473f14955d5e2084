/*
 * Binds one block as a three-column grid of round navigation icons. The grid layout is set once in
 * the constructor, and each setData builds a new adapter over the block's items with
 * OldMicroMatrixRoundNavigationGridItemHolder for every cell. Tapping a cell calls NewsUtil with
 * the cell's position and the block, using the dispatch service that ARouter fills by path.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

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

public class OldMicroMatrixRoundNavigationGridHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.list)
    public RecyclerView recyclerView;
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public OldMicroMatrixRoundNavigationGridHolder(View itemView) {
        super(itemView);
        // Three columns, so for example seven items fill two full rows plus one cell; mContext
        // must already be set by the base constructor.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void setData(NewsListEntity.BlockBean bean, int position) {

        // A fresh adapter per bind keeps a recycled holder from showing the previous block's
        // items.
        BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean> adapter =
                new BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean>(bean.getItems(), R.layout.newstwo_holder_icotab_micro_matrix_grid_item) {
                    @Override
                    public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                        return new OldMicroMatrixRoundNavigationGridItemHolder(itemView);
                    }
                };
        // Only the position reaches the listener, so the block captured here resolves which item
        // was tapped.
        adapter.setOnItemClickListener(itemPosition -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService,itemPosition, bean);
        });
        recyclerView.setAdapter(adapter);

    }

}
