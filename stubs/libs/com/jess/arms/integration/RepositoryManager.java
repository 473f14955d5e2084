/* Stand-in for MVPArms (com.jess.arms): one Retrofit (Gson, RxJava2) over the OkHttp client the config modules set up; one instance per service type. */
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final GlobalConfigModule mConfig;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Context context, GlobalConfigModule config) {
        mContext = context;
        mConfig = config;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (mRetrofit == null) {
            // The client keeps OkHttp's own defaults and gets no request logging, while MVPArms'
            // client module sets ten-second timeouts and adds its logging interceptor.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (GlobalConfigModule.OkhttpConfiguration c : mConfig.okhttpConfigurations) c.configOkhttp(mContext, client);
            for (Interceptor i : mConfig.interceptors) client.addInterceptor(i);
            mRetrofit = new Retrofit.Builder().baseUrl(mConfig.baseUrl).client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        Object s = mServices.get(service);
        if (s == null) mServices.put(service, s = mRetrofit.create(service));
        return (T) s;
    }
}
