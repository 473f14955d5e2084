/*
 * Registers two named base URLs with RetrofitUrlManager when the application is created, so
 * requests whose Domain-Name header matches one of the names go to that host.
 */
package com.fenmevik.component.mine.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.fenmevik.res.ResApi;
import com.jess.arms.base.delegate.AppLifecycles;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Registers the hosts of the user centre and of points.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Must run before any request tagged with these names is sent.
        RetrofitUrlManager.getInstance().putDomain(ResApi.DOMAIN_USER_NAME, ResApi.DOMAIN_USER);
        RetrofitUrlManager.getInstance().putDomain(ResApi.DOMAIN_NAME_POINT, ResApi.Point_DOMAIN);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
