package com.dallevex.hybrid.react.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes the calls that a React page makes to its native page: each page (IController) registers
 * under its identifier; an Argument names the module and method (matched against the
 * {@link Callback} annotations of the target's public methods) and carries the params and the
 * promise to settle.
 */
public final class ReactPageController {

    private static final String TAG = "ReactPageController";

    /**
     * A native page that React calls can reach.
     */
    public interface IController {

        String getIdentifier();

        void processArgument(Argument argument);
    }

    /**
     * One call of a page method: module name and method name (a Callback's name and alias).
     */
    public static final class Argument {
        public final String identifier;
        public final String name;
        public final String alias;
        @Nullable
        public final ReadableMap params;
        @Nullable
        public final Promise promise;

        public Argument(String identifier, String name, String alias, @Nullable ReadableMap params,
                        @Nullable Promise promise) {
            this.identifier = identifier;
            this.name = name;
            this.alias = alias;
            this.params = params;
            this.promise = promise;
        }

        @Override
        public String toString() {
            return "Argument{" + identifier + ", " + name + "." + alias + "}";
        }
    }

    private static final class Holder {
        private static final ReactPageController INSTANCE = new ReactPageController();
    }

    public static ReactPageController getInstance() {
        return Holder.INSTANCE;
    }

    private final Map<String, IController> controllers = new ConcurrentHashMap<>();

    private ReactPageController() {
    }

    public void register(@NonNull IController controller) {
        controllers.put(controller.getIdentifier(), controller);
    }

    public void unregister(@NonNull IController controller) {
        controllers.remove(controller.getIdentifier(), controller);
    }

    /**
     * Hands the argument to the page registered under its identifier; false when there is none.
     */
    public boolean dispatch(@NonNull Argument argument) {
        IController controller = argument.identifier == null ? null : controllers.get(argument.identifier);
        if (controller == null) {
            ReactLog.logError(TAG, "no page for %s", argument);
            return false;
        }
        controller.processArgument(argument);
        return true;
    }

    /**
     * The page's own handling: its Callback methods.
     */
    public static boolean processDefault(@NonNull IController controller, @NonNull Argument argument) {
        return handle(controller, argument);
    }

    public static boolean dispatchToToolbar(@NonNull Object toolbarHost, @NonNull Argument argument) {
        return handle(toolbarHost, argument);
    }

    public static boolean dispatchToHost(@NonNull Object host, @NonNull Argument argument) {
        return handle(host, argument);
    }

    /**
     * Calls the target's public method annotated with the argument's name and alias, with the
     * params and the promise; false when the target has none. A method that throws rejects the
     * promise.
     */
    public static boolean handle(@Nullable Object target, @NonNull Argument argument) {
        if (target == null) {
            return false;
        }
        for (Method method : target.getClass().getMethods()) {
            Callback callback = method.getAnnotation(Callback.class);
            if (callback == null || !callback.name().equals(argument.name)
                    || !callback.alias().equals(argument.alias)) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(target, argument.params, argument.promise);
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                ReactLog.logError(TAG, "call %s failed\n%s", argument, cause);
                if (argument.promise != null) {
                    argument.promise.reject("-1", String.valueOf(cause));
                }
            }
            return true;
        }
        return false;
    }
}
