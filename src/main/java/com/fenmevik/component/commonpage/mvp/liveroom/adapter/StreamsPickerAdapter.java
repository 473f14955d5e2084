/*
 * Lists a room's streams as text rows. Each row shows the stream's name, in the primary colour
 * when its position equals mSelected and in the unselected colour otherwise.
 */
package com.fenmevik.component.commonpage.mvp.liveroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * The room's streams by name; the one playing is in the primary colour.
 */
public class StreamsPickerAdapter extends BaseRecyclerAdapter<LiveRoomDetailEntity.StreamsBean> {
    /**
     * Starts at 0, so the first stream is highlighted until setmSelected is called.
     */
    private int mSelected;

    public StreamsPickerAdapter(List<LiveRoomDetailEntity.StreamsBean> data) {
        super(data, R.layout.commonpage_item_stream);
    }

    public void setmSelected(int selected) {
        mSelected = selected;
        // Redraws every row, because both the previously selected row and the newly selected row
        // change colour.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createHolder(View itemView, int viewType, int position) {
        return new BaseViewHolder<LiveRoomDetailEntity.StreamsBean>(itemView) {
            @Override
            public void setData(LiveRoomDetailEntity.StreamsBean data, int position) {
                // The row layout's root must be a TextView, since the item view itself is cast.
                TextView name = (TextView) itemView;
                name.setText(data.getName());
                name.setTextColor(mContext.getResources().getColor(position == mSelected ? R.color.common_colorPrimary : R.color.common_collect_unseleted));
            }
        };
    }
}
