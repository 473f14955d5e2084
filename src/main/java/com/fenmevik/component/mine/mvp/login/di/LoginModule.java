/*
 * Supplies RegisterModel wherever the login presenter asks for LoginContract.Model.
 */
package com.fenmevik.component.mine.mvp.login.di;

import com.fenmevik.component.mine.mvp.login.LoginContract;
import com.fenmevik.component.mine.mvp.register.RegisterModel;

import dagger.Binds;
import dagger.Module;

/** The register page's model also signs in. */
@Module
public abstract class LoginModule {
    @Binds
    abstract LoginContract.Model bindModel(RegisterModel model);
}
