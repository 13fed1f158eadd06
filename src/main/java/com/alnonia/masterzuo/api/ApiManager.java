package com.alnonia.masterzuo.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the rx stack (MainClient, MemberCenterClient, OrderClient). They
 * talk to the same host as OSAsk. One client per interface is kept and rebuilt only when the base
 * URL has changed since it was made.
 */
public class ApiManager {

    /**
     * Staging or production host. MasterZuoApplication sets it from the "isStaging" preference.
     */
    public static boolean networkIsStaging = false;

    /**
     * When set (for example "http://127.0.0.1:8080/"), this system property replaces both hosts.
     */
    public static final String BASE_URL_PROPERTY = "masterzuo.baseUrl";

    private static final String URL_STAGING = "http://203.0.113.10:16667/";
    private static final String URL_PRODUCTION = "http://shop.example/";

    private static final Map<Class<?>, Object> clients = new HashMap<>();
    private static Retrofit retrofit;
    private static String retrofitUrl;

    private ApiManager() {
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url != null && !url.isEmpty()) {
            return url.endsWith("/") ? url : url + "/";
        }
        return networkIsStaging ? URL_STAGING : URL_PRODUCTION;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getClient(Class<T> clientClass) {
        String url = baseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
            clients.clear();
        }
        Object client = clients.get(clientClass);
        if (client == null) {
            client = retrofit.create(clientClass);
            clients.put(clientClass, client);
        }
        return (T) client;
    }
}
