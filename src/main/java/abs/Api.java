/*
 * Keeps one lazily created instance per Ask subclass in a static map, so ask() always goes through
 * the same instance, which in turn caches its Retrofit proxy.
 */
package abs;

import abs.ask.Ask;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口入口：每个 Ask 子类只创建一个实例。
 */
public class Api {

    private static final Map<Class<?>, Ask<?>> ASKS = new HashMap<>();

    private Api() {
    }

    /**
     * Ask 子类自身的实例，用于调用它自己封装好的方法（例如 OSAsk.brands）。
     */
    @SuppressWarnings("unchecked")
    public static synchronized <A extends Ask<?>> A self(Class<A> askClass) {
        A ask = (A) ASKS.get(askClass);
        // Lookup, creation and insert all run under the class lock, so concurrent first calls for
        // one class build only one instance.
        if (ask == null) {
            try {
                ask = askClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(askClass.getName() + " needs a public no-arg constructor", e);
            }
            ASKS.put(askClass, ask);
        }
        return ask;
    }

    /**
     * Ask 子类所声明的 Retrofit 接口的代理。
     */
    public static <T, A extends Ask<T>> T ask(Class<A> askClass) {
        return self(askClass).ask();
    }
}
