package abs.ask;

import abs.Callback;

/**
 * Ask 的接口方法的返回类型。enqueue 异步执行请求，结果在主线程交给 callback。
 */
public interface Call<T> {

    void enqueue(Callback<T> callback);
}
