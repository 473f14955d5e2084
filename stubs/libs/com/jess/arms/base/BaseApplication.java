/* Stand-in for MVPArms (com.jess.arms): the Application that reads the manifest's config modules, builds the AppComponent and runs the modules' lifecycles. */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApplication extends Application implements App {
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            ApplicationInfo info = base.getPackageManager().getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) for (String key : meta.keySet())
                if ("ConfigModule".equals(meta.get(key))) mModules.add((ConfigModule) Class.forName(key).newInstance());
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the config modules", e);
        }
        for (ConfigModule m : mModules) m.injectAppLifecycle(base, mLifecycles);
        for (AppLifecycles l : mLifecycles) l.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArmsUtils.init(this);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule m : mModules) m.applyOptions(this, builder);
        final IRepositoryManager repository = new RepositoryManager(this, builder.build());
        final Cache<String, Object> extras = new IntelligentCache<>();
        final RxErrorHandler errorHandler = new RxErrorHandler();
        final AppManager appManager = new AppManager();
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repository;
            }

            @Override
            public Cache<String, Object> extras() {
                return extras;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }
        };
        // No activity lifecycle callbacks are registered, unlike MVPArms, whose application
        // delegate registers them in onCreate so that AppManager tracks each activity.
        for (AppLifecycles l : mLifecycles) l.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles l : mLifecycles) l.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
