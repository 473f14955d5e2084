/*
 * Sets up the shared HTTP client and the start-up callbacks for the framework. applyOptions sets
 * the base URL, lets RetrofitUrlManager wrap the OkHttp builder and adds the token and redirect
 * interceptors. injectAppLifecycle adds the callbacks that the framework runs when the application
 * starts.
 */
package com.fenmevik.component.app.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.app.AppLifecyclesImpl;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.resyuhang.BuildConfig;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The app's set-up, named in the manifest. Requests go to the public domain unless a Domain-Name
 * header picks another; the marker header "token:true" carries the stored token instead. When the
 * system property qingtian.server is set, every request goes to that server, with the original
 * host as the first path segment.
 */
public class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        builder.baseurl(BuildConfig.PUBLIC_DOMAIN_URL)
                .okhttpConfiguration((ctx, okhttp) -> RetrofitUrlManager.getInstance().with(okhttp))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Requests without the marker value pass through untouched, and a token header
                    // with any other value is sent as it is.
                    if (!"true".equals(request.header("token"))) return chain.proceed(request);
                    String token = UserConfigUtil.getToken();
                    // The marker is removed first, so when the stored token is empty the request
                    // goes out with no token header instead of the literal true.
                    Request.Builder out = request.newBuilder().removeHeader("token");
                    if (!token.isEmpty()) out.header("token", token);
                    return chain.proceed(out.build());
                })
                .addInterceptor(chain -> {
                    // The property is read on every request, so setting or clearing it takes
                    // effect without rebuilding the client.
                    String server = System.getProperty("qingtian.server");
                    if (server == null || server.isEmpty()) return chain.proceed(chain.request());
                    HttpUrl url = chain.request().url();
                    String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
                    // For server s, a request to host h with path /news and query page=2 goes to
                    // s/h/news?page=2, with a slash added after s only when s lacks one; the
                    // original scheme and port are not kept, and a value that does not form a
                    // valid URL makes HttpUrl.get throw.
                    HttpUrl to = HttpUrl.get(server + (server.endsWith("/") ? "" : "/") + url.host() + url.encodedPath() + query);
                    return chain.proceed(chain.request().newBuilder().url(to).build());
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {
            }

            @Override
            public void onCreate(@NonNull Application application) {
                // The router is initialised here, in the first entry added to the list, ahead of
                // the three module lifecycles added after it.
                Utils.init(application);
                ARouter.init(application);
            }

            @Override
            public void onTerminate(@NonNull Application application) {
            }
        });
        // Two of these classes share the simple name AppLifecyclesImpl with the imported
        // commonpage one, so the mine and newstwo entries use full package names to avoid a clash.
        lifecycles.add(new AppLifecyclesImpl());
        lifecycles.add(new com.fenmevik.component.mine.app.AppLifecyclesImpl());
        lifecycles.add(new com.fenmevik.component.newstwo.app.AppLifecyclesImpl());
    }
}
