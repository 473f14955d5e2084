/*
 * Declares the activity-scoped Dagger component for the detail screen. It depends on AppComponent,
 * takes its bindings from VodDetailModule, and can inject either the detail activity or the
 * broadcast fragment.
 */
package com.fenmevik.moduletv.mvp.vodDetail.di;

import com.fenmevik.moduletv.mvp.vodDetail.BroadcastDetailFragment;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailActivity;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * des:点播详情Component
 */

@ActivityScope
@Component(modules = VodDetailModule.class, dependencies = AppComponent.class)
public interface VodDetailComponent {

    void inject(VodDetailActivity Activity);
    void inject(BroadcastDetailFragment Fragment);


    @Component.Builder
    interface Builder {

        /**
         * Binds the given view as an instance, which both the presenter and ShareUtils receive.
         */
        @BindsInstance
        Builder view(VodDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        VodDetailComponent build();
    }
}
