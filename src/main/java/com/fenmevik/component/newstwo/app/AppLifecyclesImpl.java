package com.fenmevik.component.newstwo.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The news module's start: its own host under its Domain-Name key ("YuHang" is commonpage's).
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        RetrofitUrlManager.getInstance().putDomain(Api.SERVICE_I_DOMAIN_NAME, Api.SERVICE_I_DOMAIN);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
