// Stand-in for React Native's com.facebook.react.bridge.BaseJavaModule: a native module whose
// @ReactMethod methods JavaScript calls; invoke() calls one as the bridge would.
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {

    public Map<String, Object> getConstants() {
        return null;
    }

    /**
     * The @ReactMethod methods of this module by name.
     */
    public Map<String, Method> getMethods() {
        Map<String, Method> methods = new HashMap<>();
        for (Method method : getClass().getMethods()) {
            if (method.getAnnotation(ReactMethod.class) != null) {
                methods.put(method.getName(), method);
            }
        }
        return methods;
    }

    /**
     * Calls the @ReactMethod method of that name with the arguments JavaScript passed; a method
     * the module does not export is refused as the bridge refuses it.
     */
    public Object invoke(String methodName, Object... args) {
        Method method = getMethods().get(methodName);
        if (method == null) {
            throw new IllegalArgumentException("Method " + methodName + " is not a @ReactMethod of " + getName());
        }
        try {
            return method.invoke(this, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
