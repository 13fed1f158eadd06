/*
 * Scans the injected class once at construction and keeps each method of the bridge's shape by
 * name. call then parses one prompt message, looks the method up, fits the argument to its second
 * parameter type, invokes it statically and wraps the outcome in the JSON reply. A failure at any
 * step comes back as a 500 reply rather than as an exception.
 */
package com.ralbenor.loan.js;

import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * prompt 桥: 页面以 prompt(message) 发出调用, message 为 JSON
 * {"method": 方法名, "args": 参数, "callback": 回调序号}.
 * 调用注入类中同名的 public static 方法 (WebView, 参数, JsCallback),
 * 返回给 prompt 的是 {"code": 200, "result": 返回值} 或 {"code": 500, "result": 错误信息}.
 * 方法的结果由 JsCallback 回到页面的 injectedName.callback(序号, ...).
 */
public class JsCallJava {

    private static final String TAG = "JsCallJava";

    private String mInjectedName;

    /**
     * Keyed by name alone, so overloads cannot be told apart: of several qualifying methods
     * sharing one name, only the last one put stays.
     */
    private HashMap<String, Method> mMethodsMap = new HashMap<>();

    public JsCallJava(String injectedName, Class injectedCls) {
        mInjectedName = injectedName;
        for (Method method : injectedCls.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            Class<?>[] types = method.getParameterTypes();
            // The middle parameter type may be anything; toArgument later fits the page's args to
            // it.
            if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || types.length != 3
                    || types[0] != WebView.class || types[2] != JsCallback.class) {
                continue;
            }
            mMethodsMap.put(method.getName(), method);
        }
    }

    public String call(WebView webView, String message) {
        // Pre-set so that a message failing before its method name is read is still logged and
        // answered, with an empty name.
        String name = "";
        try {
            JSONObject call = new JSONObject(message);
            name = call.getString("method");
            Method method = mMethodsMap.get(name);
            if (method == null) {
                return getReturn(name, 500, "not found method(" + name + ") in " + mInjectedName);
            }
            // A missing args key, or a JSON null, passes null.
            Object argument = toArgument(call.isNull("args") ? null : call.get("args"), method.getParameterTypes()[1]);
            // Without a callback key the index is -1, and JsCallback.apply then does nothing.
            JsCallback callback = new JsCallback(webView, mInjectedName, call.optInt("callback", -1));
            // A null receiver works because only static methods were kept; a void method returns
            // null, which is sent as JSON null.
            return getReturn(name, 200, method.invoke(null, webView, argument, callback));
        } catch (InvocationTargetException e) {
            Log.e(TAG, "call " + name, e.getCause());
            return getReturn(name, 500, "method execute error: " + e.getCause());
        } catch (Exception e) {
            Log.e(TAG, "call " + name, e);
            return getReturn(name, 500, "call data error: " + e.getMessage());
        }
    }

    private static Object toArgument(Object value, Class<?> type) throws Exception {
        // Values of the right type pass through; any value becomes text for a String parameter; a
        // string of JSON text is parsed for a JSONObject parameter, with "" giving null. So args 5
        // for a String parameter becomes "5", while args "5" for an Integer parameter is rejected.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == JSONObject.class && value instanceof String) {
            return ((String) value).length() == 0 ? null : new JSONObject((String) value);
        }
        throw new IllegalArgumentException("argument " + value + " is not a " + type.getSimpleName());
    }

    private String getReturn(String name, int code, Object result) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            // Java null becomes JSONObject.NULL, so the result key is still present in the reply.
            ret.put("result", result == null ? JSONObject.NULL : result);
        } catch (Exception e) {
            Log.e(TAG, "return " + name, e);
        }
        Log.d(TAG, name + " -> " + ret);
        return ret.toString();
    }
}
