package com.fenmevik.component.commonpage.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // 这里实现的方法 会在 Application 的 onCreate 中被调用
        // 如果不需要使用 BaseApplication 可以让 AppDelegate 的实现类直接实现 android.app.Application 的各个生命周期回调方法
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        RetrofitUrlManager.getInstance().putDomain(Api.COMMON_PAGE_DOMAIN_NAME, Api.COMMON_PAGE_DOMAIN);
        // 关闭 LeakCanary 内存泄露检查
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        //腾讯浏览服务 X5 内核初始化
        initX5(application);
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        //这里比 onCreate 先执行,常用于 MultiDex 初始化
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        //当应用程序终止的时候执行，仅在模拟环境中被调用
    }

    /**
     * 腾讯浏览服务 X5 内核初始化
     */
    private void initX5(@NonNull Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            /**
             * 预初始化结束
             * 由于X5内核体积较大，需要依赖wifi网络下载，所以可能会出现初始化结束但内核并没有实际被加载的情况。
             * 因此，如果初始化返回为true，则说明内核一定加载成功，否则不能保证内核加载成功。
             * (此时内核会在wifi补振环境下自动下载，以备下次进程启动时使用)
             */
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }
        });
    }
}
