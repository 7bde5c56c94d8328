// Stand-in for React Native's com.facebook.react.bridge.ReactContext (the engine runs JavaScript
// natively and can't run here). It holds the native modules of one instance, the current
// activity and its listeners; calls of JavaScript modules (getJSModule) are recorded in order, as
// the calls that JavaScript would receive.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /**
     * One call of a JavaScript module method: module interface, method name and arguments.
     */
    public static final class JSCall {
        public final Class<? extends JavaScriptModule> module;
        public final String method;
        public final List<Object> args;

        JSCall(Class<? extends JavaScriptModule> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }
    }

    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
    private final List<JSCall> jsCalls = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity;
    private boolean destroyed;

    public ReactContext(Context base) {
        super(base);
    }

    void registerNativeModule(NativeModule module) {
        NativeModule existing = nativeModules.get(module.getName());
        if (existing != null && !module.canOverrideExistingModule()) {
            throw new IllegalStateException("Native module " + module.getName()
                    + " tried to override " + existing.getClass().getName());
        }
        nativeModules.put(module.getName(), module);
    }

    public boolean hasNativeModule(Class<? extends NativeModule> moduleInterface) {
        return getNativeModule(moduleInterface) != null;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public List<NativeModule> getNativeModules() {
        return new ArrayList<>(nativeModules.values());
    }

    /**
     * React Native's proxy sends each call on to the running JavaScript; this one only appends a
     * JSCall to jsCalls and returns null, whatever the method.
     */
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class[]{jsInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        jsCalls.add(new JSCall(jsInterface, method.getName(), args));
                        return null;
                    }
                }));
    }

    /**
     * The JavaScript module calls made through this context, oldest first.
     */
    public List<JSCall> getJSCalls() {
        return new ArrayList<>(jsCalls);
    }

    /**
     * React Native reports an active instance only after one has been attached and while it is not
     * destroyed; here a new context reports true until destroy() is called.
     */
    public boolean hasActiveCatalystInstance() {
        return !destroyed;
    }

    public boolean hasActiveReactInstance() {
        return !destroyed;
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    /**
     * When a listener is added while the host is resumed, React Native calls its onHostResume at
     * once; this stub only stores it, so it hears only later lifecycle calls.
     */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
        currentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public void destroy() {
        destroyed = true;
        for (NativeModule module : nativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
        currentActivity = null;
    }
}
