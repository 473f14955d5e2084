/*
 * Provides the list page's shared tip list, its adapter and its layout manager, and binds the
 * model contract to MyFactListModel.
 */
package com.fenmevik.component.fact.mvp.MyFactList.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.fact.mvp.FactList.TipHolder;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.fenmevik.component.fact.mvp.MyFactList.MyFactListContract;
import com.fenmevik.component.fact.mvp.MyFactList.MyFactListModel;
import com.fenmevik.component.fact.R;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class MyFactListModule {
    /** Scoped: the adapter shows the list the page fills. */
    @ActivityScope
    @Provides
    static List<Tip> provideData() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static BaseRecyclerAdapter provideAdapter(List<Tip> data) {
        // The list is activity-scoped, so this adapter and anything else that injects List<Tip>
        // share one instance. Adding tips to it and then notifying the adapter updates the rows.
        return new BaseRecyclerAdapter<Tip>(data, R.layout.fact_item_tip) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                // Every row uses the tip-off row holder, whatever its view type or position.
                return new TipHolder(itemView);
            }
        };
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(MyFactListContract.View view) {
        // Uses the view's activity as context, so the view bound in the component must already
        // return its activity.
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Lets the presenter ask for the contract type while Dagger builds MyFactListModel through its
     * injected constructor.
     */
    @Binds
    abstract MyFactListContract.Model bindModel(MyFactListModel model);
}
