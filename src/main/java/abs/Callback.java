package abs;

/**
 * 请求回调，两个方法都在主线程上调用。
 */
public interface Callback<T> {

    /**
     * 请求成功且业务成功（body 为 Ibs 时 success() 为 true）。
     */
    void success(T body);

    /**
     * HTTP 错误、业务失败或网络异常。message 可以直接展示给用户。
     */
    void failure(int code, String message);
}
