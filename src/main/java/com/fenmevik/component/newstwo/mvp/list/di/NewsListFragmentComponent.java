/*
 * Fragment-scoped Dagger component that draws on the app-wide AppComponent and
 * NewsListFragmentModule to fill both news list fragments. Its builder needs the view and the
 * AppComponent before build().
 */
package com.fenmevik.component.newstwo.mvp.list.di;

import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;
import com.fenmevik.component.newstwo.mvp.matrix.MatrixNewsListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsListFragmentModule.class)
public interface NewsListFragmentComponent {
    void inject(NewsListFragment newsListFragment);
    void inject(MatrixNewsListFragment matrixNewsListFragment);
    @Component.Builder
    interface Builder {
        /**
         * Binding the view instance lets module providers, such as the layout manager, take
         * NewsListContract.View as a parameter.
         */
        @BindsInstance
        Builder view(NewsListContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewsListFragmentComponent build();
    }
}
