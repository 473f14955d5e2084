/*
 * Dagger component for NewsNavigationFragment and VideoNavigationFragment. It draws app-wide
 * bindings from AppComponent and local ones from NewsNavigationFragmentModule, and takes the
 * fragment's contract view through its builder.
 */
package com.fenmevik.component.newstwo.mvp.navigation.di;

import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationContract;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationFragment;
import com.fenmevik.component.newstwo.mvp.navigation.VideoNavigationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * One per tab page: its menu lists, pager adapter and presenter are shared within it.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsNavigationFragmentModule.class)
public interface NewsNavigationFragmentComponent {
    void inject(NewsNavigationFragment fragment);

    void inject(VideoNavigationFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance so that the module can ask it for a fragment manager;
         * build needs both this and appComponent set.
         */
        @BindsInstance
        Builder view(NewsNavigationContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewsNavigationFragmentComponent build();
    }
}
