/*
 * Dagger module for the navigation fragment. It maps the contract Model to NewsFragmentModel and
 * gives each component exactly one selected list, one unselected list, one fragment list and one
 * adapter.
 */
package com.fenmevik.component.newstwo.mvp.navigation.di;

import android.support.v4.app.Fragment;

import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationAdapter;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationContract;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.mvp.request.NewsFragmentModel;
import com.jess.arms.di.scope.FragmentScope;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class NewsNavigationFragmentModule {
    @Binds
    abstract NewsNavigationContract.Model bindModel(NewsFragmentModel model);

    @FragmentScope
    @Provides
    static List<MenuEntity.SubBean> provideSelected() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static List<MenuEntity.OtherBean> provideUnselected() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static List<Fragment> provideFragments() {
        return new ArrayList<>();
    }

    /**
     * The adapter receives the same scoped selected list instance that every other injection point
     * in the component gets.
     */
    @FragmentScope
    @Provides
    static NewsNavigationAdapter provideAdapter(NewsNavigationContract.View view, List<MenuEntity.SubBean> selected) {
        // The view must be able to return its fragment manager by the time the adapter is first
        // requested.
        return new NewsNavigationAdapter(view.getViewFragmentManager(), selected);
    }
}
