/*
 * Shows a block title with its sub-category tags laid out in a wrapping flex grid, each drawn by
 * TownTagHolder. Tapping a tag opens that sub-category's news list through the dispatch service.
 * The "more" button opens the block itself by its id and name. A fresh adapter over the block's
 * sub_category list is built on every bind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.town;

import android.support.v7.widget.AppCompatTextView;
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
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.LinkedList;

public class TownsSubscribeHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.name)
    public AppCompatTextView name;

    @BindView(R2.id.more)
    public AppCompatTextView more;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    public TownsSubscribeHolder(View itemView) {
        super(itemView);
        // ROW with WRAP makes tags flow left to right and start a new line when the row is full.
        // STRETCH gives the items in one line equal height. The layout manager is set once here
        // because a holder is reused across binds.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(flexboxLayoutManager);
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {
        name.setText(data.getName());
        LinkedList<NewsListEntity.BlockBean.SubCategoryBean> sub_category = data.getSub_category();
        // The adapter and the click handler below share the same sub_category list, so an index i
        // from the adapter names the same bean in both.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubCategoryBean>(sub_category, R.layout.newstwo_holder_item_recycler_town_tag) {
            @Override
            public BaseViewHolder createHolder(View v, int viewType, int position) {
                return new TownTagHolder(v);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> {
            NewsListEntity.BlockBean.SubCategoryBean bean = sub_category.get(i);
            dispatchNewsDetailService.startNewsListActivity(bean.getId(), bean.getName());
        });
        // Both listeners are replaced on each bind, so they always capture the block currently
        // shown.
        more.setOnClickListener(v -> {
            dispatchNewsDetailService.startTownByQinTian(data.getId(), data.getName());
        });
    }
}
