/*
 * Binds the user's subscribed accounts as a horizontal strip of logos with names, or shows an
 * empty layout when there are none. Each non-empty bind builds a new adapter over the block's
 * sub-category list. Tapping a logo passes that account's type, id, redirect URL and name to
 * NewsUtil.DispatchMatrixDetail. The more, add and empty layouts are public, and no listeners are
 * set on them here.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.List;

public class NewSubscribeMatrixHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.matrix_list)
    RecyclerView recyclerView;
    @BindView(R2.id.more_matrix)
    public LinearLayout more;
    @BindView(R2.id.add_matrix)
    public LinearLayout addMatrix;
    @BindView(R2.id.empty_layout)
    public LinearLayout emptyLayout;
    /**
     * ARouter resolves this field from the service path. Only item taps use it.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    /**
     * Horizontal layout and 10-unit spacing are set once per holder. Adding the decoration in
     * setData would add another one on every bind.
     */
    public NewSubscribeMatrixHolder(View itemView) {
        super(itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void setData(final NewsListEntity.BlockBean data, int position) {

        final List<NewsListEntity.BlockBean.SubCategoryBean> category = data.getSub_category();

        // Null and empty are treated alike: the empty state, and no accounts of an earlier bind.
        if (category == null || category.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        } else {
            emptyLayout.setVisibility(View.GONE);

            // This is the same list held in category, so click positions index the adapter's own
            // data.
            BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubCategoryBean>(data.getSub_category(), R.layout.news_holder_item_matrix_subscribe) {
                @Override
                public BaseViewHolder createHolder(View itemView, int itemType, int position) {
                    return new NewSubscribeMatrixItrmHolder(itemView);
                }
            };
            baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // category is final so the anonymous listener can capture it. The position
                    // counts within that same list.
                    NewsListEntity.BlockBean.SubCategoryBean subCategoryBean =category.get(position);
                    NewsUtil.DispatchMatrixDetail(dispatchNewsDetailService,subCategoryBean.getType()+"",subCategoryBean.getId()+"",subCategoryBean.getRedirect_url(),subCategoryBean.getName());
                }
            });
            recyclerView.setAdapter(baseRecyclerAdapter);
        }

    }

}
