/*
 * Lets page script reach Java by method name. On the first getInstance, methods of
 * JsNativeInterface and its direct superclass whose first parameter is JSONObject are indexed by
 * name. callJava then looks a name up, turns the params string into a JSONObject, adds the result
 * callback when the method takes one, and invokes the method with no receiver. Lookup and
 * invocation failures are logged and leave the result as an empty string.
 */
package com.dallevex.nimo.common.webview.main.manager;

import com.dallevex.nimo.common.webview.main.bridge.JsNativeInterface;
import com.dallevex.nimo.common.webview.utils.WebViewUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Js 调用 Java 函数
 */
public class JsBridgeManager {

    /**
     * Static and keyed only by name, so it is shared by every caller. An overload, or a superclass
     * method with the same name, replaces the earlier entry. Superclass methods are added last, so
     * they win.
     */
    private static Map<String, Method> methodMap = new HashMap<>();

    private volatile static JsBridgeManager instance = null;

    public static JsBridgeManager getInstance() {
        if (instance == null) {
            synchronized (JsBridgeManager.class) {
                if (instance == null) {
                    instance = new JsBridgeManager();
                }
            }
        }
        return instance;
    }

    private JsBridgeManager() {
        registerClass(JsNativeInterface.class);
    }

    private void registerClass(Class clazz) {
        try {
            collectMethods(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getSuperclass is read one level only, so methods further up the hierarchy are never indexed.
     */
    private void collectMethods(Class clazz) {
        Method[] declaredMethods = clazz.getDeclaredMethods();
        Method[] superMethods = clazz.getSuperclass().getDeclaredMethods();
        putBridgeMethods(declaredMethods, methodMap);
        putBridgeMethods(superMethods, methodMap);
    }

    /**
     * A method qualifies only if it has at least one parameter and the first one is exactly
     * JSONObject. For example, foo(JSONObject, WebBinderResultCallBack) is kept, while foo(String)
     * and bar() are skipped.
     */
    private void putBridgeMethods(Method[] methods, Map<String, Method> methodMap) {
        for (Method method : methods) {
            String name = method.getName();
            if (name == null) {
                continue;
            }
            Class[] parameterTypes = method.getParameterTypes();
            if (parameterTypes == null || parameterTypes.length <= 0) {
                continue;
            }
            if (parameterTypes[0] != JSONObject.class) {
                continue;
            }
            methodMap.put(name, method);
        }
    }

    /**
     * Example: callJava("foo", "{\"a\":1}", cb) on a method foo(JSONObject,
     * WebBinderResultCallBack) that returns String invokes foo(new JSONObject(params), cb) and
     * returns its value. Unknown names, malformed JSON and invocation errors are logged, and the
     * method returns "".
     */
    public String callJava(String funcName, String params, WebBinderResultCallBack resultCallBack) {
        String resultStr = "";
        if (methodMap.containsKey(funcName)) {
            Method method = methodMap.get(funcName);
            if (method != null) {
                try {
                    boolean hasCallBack = false;
                    Class[] parameterTypes = method.getParameterTypes();
                    for (Class c : parameterTypes) {
                        // A parameter typed as the callback interface, or as any supertype of it
                        // such as Object, marks the method as taking the callback. The callback is
                        // then passed as the second argument.
                        if (c.isAssignableFrom(WebBinderResultCallBack.class)) {
                            hasCallBack = true;
                            break;
                        }
                    }
                    // 拿到函数返回值类型
                    Class returnType = method.getReturnType();
                    // Null or empty params become an empty JSONObject, so a target never receives
                    // a null first argument.
                    if (CommonUtil.isNullOrEmpty(params)) {
                        if (returnType == String.class) {
                            if (hasCallBack) {
                                // The receiver is null, so targets must be static. An instance
                                // method throws here and ends in the catch below.
                                resultStr = (String) method.invoke(null, new JSONObject(), resultCallBack);
                            } else {
                                resultStr = (String) method.invoke(null, new JSONObject());
                            }
                        } else {
                            if (hasCallBack) {
                                method.invoke(null, new JSONObject(), resultCallBack);
                            } else {
                                resultStr = (String) method.invoke(null, new JSONObject());
                            }
                        }
                    } else {
                        if (returnType == String.class) {
                            if (hasCallBack) {
                                resultStr = (String) method.invoke(null, new JSONObject(params), resultCallBack);
                            } else {
                                resultStr = (String) method.invoke(null, new JSONObject(params));
                            }
                        } else {
                            if (hasCallBack) {
                                method.invoke(null, new JSONObject(params), resultCallBack);
                            } else {
                                method.invoke(null, new JSONObject(params));
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtil.e(WebViewUtils.logTag, "Fail to callJava Function! Please check the parameters: " + funcName + ", " + e);
                    e.printStackTrace();
                }
            } else {
                LogUtil.e(WebViewUtils.logTag, "Not define the function");
            }
        } else {
            LogUtil.e(WebViewUtils.logTag, "Not define the function" + funcName + "]");
        }
        return resultStr;
    }

    /**
     * Lets a bridge method report later: eventCode and message go to whoever passed this callback
     * into callJava.
     */
    public interface WebBinderResultCallBack {
        void onResult(int eventCode, String message);
    }

}
