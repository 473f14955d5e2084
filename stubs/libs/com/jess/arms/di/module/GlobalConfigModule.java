/* Stand-in for MVPArms (com.jess.arms): the global options that config modules set (base url, OkHttp set-up). */
package com.jess.arms.di.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class GlobalConfigModule {
    public final String baseUrl;
    public final List<Interceptor> interceptors;
    public final List<OkhttpConfiguration> okhttpConfigurations;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        interceptors = b.interceptors;
        okhttpConfigurations = b.okhttpConfigurations;
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<OkhttpConfiguration> okhttpConfigurations = new ArrayList<>();

        public Builder baseurl(String url) {
            // Any value is kept here, null or empty included, while MVPArms' builder throws when
            // the base url is empty.
            baseUrl = url;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            okhttpConfigurations.add(configuration);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
