/*
 * Dagger component that injects the register and update-password activity, under activity scope.
 * It uses the AppComponent's bindings together with RegisterActivityModule's model binding.
 */
package com.fenmevik.component.mine.mvp.register.di;

import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.fenmevik.component.mine.mvp.register.RegisterContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterActivityModule.class, dependencies = AppComponent.class)
public interface RegisterActivityComponent {
    void inject(RegisterAndUpdatePassActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegisterContract.RegisterView view);

        Builder appComponent(AppComponent appComponent);

        RegisterActivityComponent build();
    }
}
