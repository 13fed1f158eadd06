/*
 * Builds and caches one Retrofit proxy per Ask instance from the subclass's interface type, base
 * URL and timeout, on an OkHttp client that logs every request. Interface methods that return
 * abs.ask.Call go through AskCallAdapterFactory, which wraps each retrofit2.Call in an AskCall.
 * AskCall sorts each response into success or failure and hands the callback to MAIN_EXECUTOR,
 * which Retrofit holds as its callback executor.
 */
package abs.ask;

import abs.Callback;
import abs.Ibs;
import abs.kit.KitCheck;
import abs.kit.KitLog;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端。子类以接口类型 T 为泛型参数（OSAsk extends Ask&lt;OSAsk.Ask&gt;），给出 bindUrl 与超时；
 * T 的方法返回 {@link Call}，其结果在主线程交给 {@link Callback}。
 */
public abstract class Ask<T> {

    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new main-Looper Handler is made for each command; because the command is posted,
            // it runs on a later main-loop pass even when execute is called on the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * ask and askUrl are read and replaced only inside the synchronized ask(), which keeps the
     * proxy matched to the URL it was built for.
     */
    private T ask;
    private String askUrl;

    /**
     * 服务器地址，以 / 结尾。
     */
    protected abstract String bindUrl();

    /**
     * 连接、读、写超时，毫秒。
     */
    public int bindOkHttpTimeout() {
        return 30 * 1000;
    }

    /**
     * 接口代理。bindUrl() 变了就按新地址重建。
     */
    public synchronized T ask() {
        String url = bindUrl();
        // bindUrl() must not return null. When the returned string changes, a new client and proxy
        // are built, and proxies handed out earlier keep using the old URL.
        if (ask == null || !url.equals(askUrl)) {
            int timeout = bindOkHttpTimeout();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LogInterceptor())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(MAIN_EXECUTOR)
                    .addCallAdapterFactory(new AskCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
            ask = retrofit.create(askClass());
            askUrl = url;
        }
        return ask;
    }

    /**
     * 从子类声明的泛型父类中取出 T。
     */
    @SuppressWarnings("unchecked")
    private Class<T> askClass() {
        Class<?> clazz = getClass();
        // Walks up from the runtime class to the class that directly extends Ask, so C extends B
        // extends Ask<X> still resolves to X.
        while (clazz.getSuperclass() != Ask.class) {
            clazz = clazz.getSuperclass();
        }
        Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        // A generic interface argument such as Ask<Api<String>> arrives as a ParameterizedType,
        // and Retrofit.create needs its raw type Api.
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<T>) type;
    }

    /**
     * 把 retrofit2.Call 适配成 abs.ask.Call。
     */
    static class AskCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                // Returning null lets Retrofit try its other adapter factories for methods whose
                // return type is not abs.ask.Call.
                return null;
            }
            // For Call<Foo>, Gson converts the body to Foo; a raw Call falls back to Object.
            final Type responseType = returnType instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(retrofit2.Call<Object> call) {
                    return new AskCall<>(call, executor);
                }
            };
        }
    }

    /**
     * 非 2xx 回 failure(HTTP 码, 文本)；body 是 Ibs 而 success() 为 false 回 failure(code(), msg())；
     * 网络异常回 failure(-1, 文本)；其余回 success(body)。都经 executor 到主线程。
     */
    static class AskCall<T> implements Call<T> {

        private final retrofit2.Call<T> call;
        private final Executor executor;

        AskCall(retrofit2.Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> c, retrofit2.Response<T> response) {
                    final T body = response.body();
                    // The checks run in order, so a non-2xx reply wins even if a body was parsed.
                    // For example, a 404 reports failure(404, "服务器错误(404)"). A 2xx reply with a
                    // null body is not an Ibs, so it reaches success(null).
                    if (!response.isSuccessful()) {
                        failure(callback, response.code(), "服务器错误(" + response.code() + ")");
                    } else if (body instanceof Ibs && !((Ibs<?>) body).success()) {
                        Ibs<?> ibs = (Ibs<?>) body;
                        // A null or empty msg is replaced with a default text, so failure always
                        // gets a message to show.
                        failure(callback, ibs.code(), KitCheck.isEmpty(ibs.msg()) ? "请求失败" : ibs.msg());
                    } else {
                        // Every outcome goes through executor, so callbacks run on the main thread
                        // no matter which thread called onResponse.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.success(body);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<T> c, Throwable t) {
                    KitLog.e("ask " + c.request().url() + " failed: " + t);
                    // The Throwable is only logged; callers get code -1 and a fixed text.
                    failure(callback, -1, "网络连接失败，请稍后重试");
                }
            });
        }

        private void failure(final Callback<T> callback, final int code, final String message) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.failure(code, message);
                }
            });
        }
    }

    /**
     * 每个请求记一行日志。
     */
    static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The timing covers the whole downstream chain. If proceed throws, the exception
            // propagates and no line is logged.
            long start = System.currentTimeMillis();
            Response response = chain.proceed(request);
            KitLog.i(request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.currentTimeMillis() - start) + "ms)");
            return response;
        }
    }
}
