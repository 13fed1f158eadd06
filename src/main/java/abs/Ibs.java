package abs;

/**
 * 接口返回的基础结构。Ask 的 Call 用 success() 判断业务是否成功，失败时把 code() 和 msg() 交给
 * Callback.failure；列表界面（AblUI、AblFM）用 data() 取出一页数据。
 */
public interface Ibs<T> {

    int code();

    String msg();

    boolean success();

    T data();
}
