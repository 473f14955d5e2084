/* Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no reachable registry serves: a request with a "Domain-Name" header goes to the url registered under that name. */
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new HashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /** Swaps scheme, host and port for the named domain's, and puts the domain's path in front of the request's. */
    public synchronized Request processRequest(Request request) {
        String name = request.header("Domain-Name");
        if (name == null) return request;
        Request.Builder out = request.newBuilder().removeHeader("Domain-Name");
        HttpUrl domain = mDomains.get(name.trim());
        if (domain == null) return out.build();
        HttpUrl.Builder url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).encodedPath("/");
        for (String s : domain.encodedPathSegments()) if (!s.isEmpty()) url.addEncodedPathSegment(s);
        for (String s : request.url().encodedPathSegments()) if (!s.isEmpty()) url.addEncodedPathSegment(s);
        return out.url(url.build()).build();
    }
}
