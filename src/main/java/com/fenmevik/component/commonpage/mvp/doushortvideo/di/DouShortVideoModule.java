/*
 * Provides the short-video page's list, the adapter that draws it with DouShortVideoHolder rows, a
 * vertical layout manager, a snap helper, and the model binding. The list and adapter are scoped,
 * so the presenter and the activity get the same instances. The snap helper is unscoped and is new
 * on each injection.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouShortVideoContract;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouShortVideoModel;
import com.fenmevik.component.commonpage.mvp.doushortvideo.holder.DouShortVideoHolder;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class DouShortVideoModule {
    /** Scoped: the adapter shows, and the presenter fills, the page's own list. */
    @ActivityScope
    @Provides
    static ArrayList<DouShortVideoBean> provideData() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static BaseRecyclerAdapter provideAdapter(ArrayList<DouShortVideoBean> data) {
        // The adapter wraps the scoped list itself, so notifyDataSetChanged after the presenter's
        // edits shows them without passing a new list.
        return new BaseRecyclerAdapter<DouShortVideoBean>(data, R.layout.commonpage_item_dou_short_video) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new DouShortVideoHolder(itemView);
            }
        };
    }

    @ActivityScope
    @Provides
    static LinearLayoutManager provideLayoutManager(DouShortVideoContract.View view) {
        // Needs the bound view to return its activity by the time this is injected.
        return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Provides
    static PagerSnapHelper provideSnapHelper() {
        return new PagerSnapHelper();
    }

    @Binds
    abstract DouShortVideoContract.Model bindModel(DouShortVideoModel model);
}
