/* Stand-in for MVPArms (com.jess.arms): what the application hands to every page and module. */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    Cache<String, Object> extras();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();
}
