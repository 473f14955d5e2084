/*
 * Dagger component for the event list fragment. It is built from the fragment's view and the
 * app-wide component, and injects the list, adapter, layout manager and model from
 * ActivityListFragmentModule at fragment scope.
 */
package com.fenmevik.component.moduleactivity.mvp.list.di;

import com.fenmevik.component.moduleactivity.mvp.list.ActivityListContract;
import com.fenmevik.component.moduleactivity.mvp.list.ActivityListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ActivityListFragmentModule.class, dependencies = AppComponent.class)
public interface ActivityListFragmentComponent {
    void inject(ActivityListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is what provideLayoutManager reads its activity from.
         */
        @BindsInstance
        Builder view(ActivityListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ActivityListFragmentComponent build();
    }
}
