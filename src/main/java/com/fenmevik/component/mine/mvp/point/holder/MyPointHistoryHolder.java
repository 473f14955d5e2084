/*
 * Binds one day group of point history: it shows the date and fills a nested list with that day's
 * entries through MyPointHistoryItemHolder. A group with no entries shows only the date.
 */
package com.fenmevik.component.mine.mvp.point.holder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.mine.mvp.point.entity.UserPointHistory;

@LayoutId("mine_item_point_detail_recyclerview")
public class MyPointHistoryHolder extends CommonHolder<UserPointHistory> {

    @ViewId("date")
    public AppCompatTextView date;
    @ViewId("total_point")
    public AppCompatTextView totalPoint;
    @ViewId("recyclerView")
    public RecyclerView recyclerView;

    @Override
    public void bindData(UserPointHistory data) {
        date.setText(data.getDate());

        // The nested list is hidden when there are no entries, and the method returns before any
        // adapter is built.
        if (data.getVoList() == null || data.getVoList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        // Holders are reused, so a view hidden for an empty day has to be made visible again here.
        recyclerView.setVisibility(View.VISIBLE);


        // A new layout manager and adapter are created on every bind. A reused holder therefore
        // never keeps rows from the day it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        CommonAdapter<UserPointHistory.VoListBean, MyPointHistoryItemHolder> adapter = CommonAdapter.create(recyclerView.getContext(),
                MyPointHistoryItemHolder.class)
                .attach(recyclerView);

        adapter.addAll(data.getVoList());
        adapter.notifyDataSetChanged();

    }
}
