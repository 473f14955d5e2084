/*
 * Shows a live room's posts in a vertical list whose row layout depends on the row's position and
 * on how many thumbnails a post has. setData replaces the shared post list from a room entity, and
 * it refreshes the adapter only if initData has already built the list. initData creates the
 * adapter over that same list. The first row receives the room's view count and creation time, and
 * every other row receives the total post count. getScrollableView hands the list to the
 * header-scroll container.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveTopHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.MultipleImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.MultipleImageLiveTopHolder;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of a live room: the first with the day and the watcher count, posts with several
 * pictures as a strip of thumbnails.
 */
@Route(path = "/common_page/common_page_image_live_fragment")
public class ImageLiveFragment extends BaseLazyLoadFragment implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Shared by setData and the adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list reference throughout.
     */
    private final List<LiveRoomDetailEntity.NewslistBean> mData = new ArrayList<>();
    /**
     * The last room passed to setData. It is read each time a holder is created, so the top row
     * uses whichever room is current at that moment.
     */
    private LiveRoomDetailEntity mRoom;
    /**
     * Null until initData runs, which lets setData skip the refresh when the data arrives before
     * the list exists.
     */
    private RecyclerView mList;

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_image_live;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object data) {
        mRoom = (LiveRoomDetailEntity) data;
        mData.clear();
        if (mRoom.getNewslist() != null) mData.addAll(mRoom.getNewslist());
        if (mList != null) mList.getAdapter().notifyDataSetChanged();
    }

    private static boolean multiple(LiveRoomDetailEntity.NewslistBean post) {
        // A post with two or more thumbnails uses the multiple-image layouts. A post with null
        // thumbnails or with one thumbnail uses the single-image layouts.
        return post.getThumbs() != null && post.getThumbs().size() > 1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mList = getView().findViewById(R.id.recycler_view);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout id doubles as the view type. For example, position 0 with three thumbnails
        // gives the multiple top layout, and position 3 with one thumbnail gives the plain item
        // layout.
        mList.setAdapter(new BaseRecyclerAdapter<LiveRoomDetailEntity.NewslistBean>(mData, (item, position) -> position == 0
                ? (multiple(item) ? R.layout.commonpage_item_multiple_image_live_top : R.layout.commonpage_item_image_live_top)
                : (multiple(item) ? R.layout.commonpage_item_multiple_image_live : R.layout.commonpage_item_image_live)) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                // Without a room or a view count, the top row gets "0" views and a creation time
                // of 0.
                String views = mRoom == null || mRoom.getViews() == null ? "0" : mRoom.getViews();
                long created = mRoom == null ? 0 : mRoom.getCreated_at();
                if (viewType == R.layout.commonpage_item_multiple_image_live_top) return new MultipleImageLiveTopHolder(itemView, views, created);
                if (viewType == R.layout.commonpage_item_image_live_top) return new ImageLiveTopHolder(itemView, views, created);
                if (viewType == R.layout.commonpage_item_multiple_image_live) return new MultipleImageLiveHolder(itemView, mData.size());
                return new ImageLiveHolder(itemView, mData.size());
            }
        });
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public View getScrollableView() {
        return mList;
    }
}
