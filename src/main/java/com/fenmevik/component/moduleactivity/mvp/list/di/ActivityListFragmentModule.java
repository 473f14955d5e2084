/*
 * Supplies the event list's shared data list, its single-layout adapter, a vertical layout manager
 * and the model binding. All scoped items are created once per component.
 */
package com.fenmevik.component.moduleactivity.mvp.list.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.moduleactivity.R;
import com.fenmevik.component.moduleactivity.mvp.list.ActivityListContract;
import com.fenmevik.component.moduleactivity.mvp.list.ActivityListModel;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;
import com.fenmevik.component.moduleactivity.mvp.list.holder.ActivityListHolder;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ActivityListFragmentModule {
    /**
     * Scoped, so the list the adapter wraps is the same list the fragment fills.
     */
    @FragmentScope
    @Provides
    static List<ActivityEntity> provideData() {
        return new ArrayList<>();
    }

    /**
     * Wraps the scoped list, so rows the fragment adds to that list show once the adapter is
     * notified. Every row uses one item layout and one ActivityListHolder.
     */
    @FragmentScope
    @Provides
    static BaseRecyclerAdapter provideAdapter(List<ActivityEntity> data) {
        return new BaseRecyclerAdapter<ActivityEntity>(data, R.layout.activity_item_activity_list) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new ActivityListHolder(itemView);
            }
        };
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ActivityListContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Any request for the list contract's Model gets an injected ActivityListModel.
     */
    @Binds
    abstract ActivityListContract.Model bindModel(ActivityListModel model);
}
