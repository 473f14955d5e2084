/*
 * Meets each request for the sign-up contract's Model with an injected SignUpActivityModel.
 */
package com.fenmevik.component.moduleactivity.mvp.signup.di;

import com.fenmevik.component.moduleactivity.mvp.signup.SignUpActivityContract;
import com.fenmevik.component.moduleactivity.mvp.signup.SignUpActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignUpActivityModule {
    @Binds
    abstract SignUpActivityContract.Model bindModel(SignUpActivityModel model);
}
