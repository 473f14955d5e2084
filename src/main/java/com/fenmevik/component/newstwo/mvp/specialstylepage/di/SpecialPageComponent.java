/*
 * Dagger component that injects ten special-style page fragments from one fragment-scoped graph.
 * AppComponent supplies app-wide objects and SpecialPageModule supplies the page's layout
 * managers, lists, adapter and model. The builder takes the fragment as NewsListContract.View
 * before build, and the module's providers use that view to reach the activity.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.di;

import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.commongridpage.CommonGridPageFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.micromatrixpage.NewMicroMatrixFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.micromatrixpage.NewMicroMatrixGridFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.newsvisual.NewsVisualFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.readpaper2.ReadPaper2Fragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo.ShortVideoFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo.ShortVideoListFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.subject.SubejctFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.townindex.TownIndexFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto.VisualPhotoContentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope makes each component instance hold one copy of every scoped binding, so fragments
 * that build separate components get separate adapters and lists.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SpecialPageModule.class)
public interface SpecialPageComponent {

    /**
     * Both setters must be called before build; Dagger's generated build rejects a missing
     * AppComponent or view.
     */
    @Component.Builder
    interface Builder {

        /**
         * Bound as an instance, so any provider that asks for NewsListContract.View receives
         * exactly this object.
         */
        @BindsInstance
        Builder view(NewsListContract.View view);

        Builder appComponent(AppComponent appComponent);


        SpecialPageComponent build();
    }

    /**
     * Each overload fills the fragment's injected fields. Any fragment type not listed here cannot
     * be injected by this component.
     */
    void inject(NewsVisualFragment fragment);

    void inject(SubejctFragment fragment);

    void inject(NewMicroMatrixFragment fragment);

    void inject(NewMicroMatrixGridFragment fragment);

    void inject(ReadPaper2Fragment fragment);

    void inject(TownIndexFragment fragment);

    void inject(ShortVideoListFragment fragment);

    void inject(ShortVideoFragment fragment);

    void inject(VisualPhotoContentFragment fragment);

    void inject(CommonGridPageFragment fragment);
}
