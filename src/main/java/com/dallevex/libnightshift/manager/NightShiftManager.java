/*
 * Singleton that records views carrying night-mode attributes, per activity, and re-applies them
 * when the mode is switched. installLayoutInflaterFactory wraps the activity's AppCompat delegate
 * factory in a dynamic proxy. Each inflated view's arguments go through NightShiftAttrParser, and
 * views with attributes are stored as NightShiftTarget entries in tintedViews, keyed by the
 * activity's hash code. applyNightMode and applyDayMode clear the activity's cached Resources by
 * reflection, set the AppCompat default mode, re-apply every stored target, save the choice and
 * notify listeners. init reads a saved boolean and sets the default mode at start-up.
 * removeTrackedActivity drops one activity's targets.
 */
package com.dallevex.libnightshift.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

import com.dallevex.libnightshift.model.NightShiftAttr;
import com.dallevex.libnightshift.model.NightShiftTarget;
import com.dallevex.libnightshift.util.NightShiftAttrParser;
import com.dallevex.libnightshift.util.NightShiftUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 夜间模式控制管理器
 */
public class NightShiftManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile NightShiftManager instance = null;

    /**
     * It is set to true by applyToTrackedViews and never set back to false. After the first switch
     * in either direction, views inflated later are applied at once in invoke.
     */
    private boolean nightModeApplied = false; //夜间模式是否已经运用于树型结构上
    /**
     * Key is activity.hashCode() and the value is the targets inflated in that activity. Entries
     * stay until removeTrackedActivity is called.
     */
    private SparseArrayCompat<List<NightShiftTarget>> tintedViews = new SparseArrayCompat<List<NightShiftTarget>>();
    /**
     * Tried in this order for tag names without a dot, before the final "android.view." attempt.
     */
    private static final String[] VIEW_PACKAGE_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
    /**
     * Keyed by the bare tag name, not the prefixed class name. For example, "TextView" found under
     * "android.widget." is cached as "TextView", and later lookups reuse it whatever prefix is
     * passed.
     */
    private final Map<String, Constructor<? extends View>> constructorCache = new ArrayMap<String, Constructor<? extends View>>();
    /**
     * One argument array belongs to the manager and is shared by every handler. createViewFromTag
     * fills it before each construction and empties it in its finally block.
     */
    private final Object[] constructorArgs = new Object[2];
    /**
     * Views built here must expose a public (Context, AttributeSet) constructor, since
     * getConstructor only finds public ones.
     */
    private final Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};

    /**
     * 标示当前是否已经为夜间模式
     */
    private static volatile boolean nightModeEnabled = false;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private NightShiftManager(){

    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from both constructing one.
     */
    public static NightShiftManager getInstance() {
        if (instance == null) {
            synchronized (NightShiftManager.class) {
                if (instance == null) {
                    instance = new NightShiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Handler behind the proxied factory. It forwards each call to the real delegate, then parses
     * the call's arguments for night attributes. If the delegate returned null it builds the view
     * itself, and it records a target for the owning activity.
     */
    private final class InflaterFactoryHandler<T> implements InvocationHandler {
        private T delegate;
        private AppCompatActivity activity;

        public InflaterFactoryHandler(T delegate , AppCompatActivity activity) {
            this.delegate = delegate;
            this.activity = activity;
        }

        /**
         * 按给定前缀加载并创建 View，构造器按 name 缓存
         */
        private View instantiateView(Context context, String name, String prefix) {
            Constructor<? extends View> constructor = constructorCache.get(name);
            try {
                // A failed load or lookup caches nothing, so the next prefix or a later call tries
                // again.
                if (constructor == null) {
                    // asSubclass throws ClassCastException when the loaded class is not a View,
                    // and the catch below turns that into null.
                    Class<? extends View> clazz = context.getClassLoader().loadClass(
                            prefix != null ? (prefix + name) : name).asSubclass(
                            View.class);
                    constructor = clazz.getConstructor(constructorSignature);
                    constructorCache.put(name, constructor);
                }
                constructor.setAccessible(true);
                // Reads the shared constructorArgs, so it only works after createViewFromTag has
                // put the context and attrs there.
                return constructor.newInstance(constructorArgs);
            } catch (Exception e) {
                // Constructor of given view name doesn't exist, or can't be instantiated with
                // (Context, AttributeSet). Let caller handle this
                return null;
            }
        }
        /**
         * Resolves the tag as follows: a "view" tag takes its class from the "class" attribute; a
         * name without a dot is tried with each prefix and then "android.view."; a dotted name is
         * loaded as given. The result is null when nothing can be built.
         */
        private View createViewFromTag(Context context, String name, AttributeSet attrs) {
            // If the "class" attribute is absent, name becomes null. The indexOf call below then
            // throws inside the try, so the method returns null.
            if (name.equals("view")) {
                name = attrs.getAttributeValue(null, "class");
            }
            try {
                // Must be filled before instantiateView, which passes this same array to the
                // constructor.
                constructorArgs[0] = context;
                constructorArgs[1] = attrs;
                //先看是否在VIEW_PACKAGE_PREFIXES中去找
                if (-1 == name.indexOf('.')) {
                    // For example, "Button" succeeds on the first prefix as android.widget.Button.
                    // "SurfaceView" fails all three prefixes and is found under "android.view.".
                    for (int i = 0; i < VIEW_PACKAGE_PREFIXES.length; i++) {
                        // 在VIEW_PACKAGE_PREFIXES找到，则返回
                        View view = instantiateView(context, name, VIEW_PACKAGE_PREFIXES[i]);
                        if (view != null) {
                            return view;
                        }
                    }
                    // 在"android.view." 中去找
                    return instantiateView(context, name, "android.view.");
                }
                //直接新建并返回
                return instantiateView(context, name, null);
            } catch (Exception e) {
                // We do not want to catch these, lets return null and let the actual LayoutInflater
                // try
                return null;
            } finally {
                // Don't retain references on context.
                constructorArgs[0] = null;
                // Clearing both slots means the shared array does not keep the last Context and
                // AttributeSet alive.
                constructorArgs[1] = null;
            }
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {

            // Returns null without reaching the delegate when the proxy or method is missing.
            if (null == proxy || null == method) {
                return null;
            }
            Object result = null;

            try {
                // Object methods such as hashCode and toString run on the handler itself, not on
                // the delegate.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // An exception from the delegate is only printed. result stays null and the
                // attribute handling below still runs.
                result = method.invoke(delegate, args);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // onCreateView(View parent, String name, Context context, AttributeSet attrs)
            List<NightShiftAttr> viewAttrs = NightShiftAttrParser.parse(args, activity.getResources());
            // With no night attributes, the delegate's result is returned untouched, even when it
            // is null.
            if (viewAttrs.isEmpty()) {
                // There are no skin attributes, so let the LayoutInflater handle this
                return result;
            }

            // The casts assume the onCreateView argument order (parent, name, context, attrs). The
            // view may still be null if the class cannot be built.
            if (null == result) {
                result = createViewFromTag((Context) args[2], (String) args[1], (AttributeSet) args[3]);

            }
            // 如果带了需要夜间模式适配的字段，则进行保存缓存操作
            if (viewAttrs.size() > 0) {
                // A target is created and stored even when result is still null.
                NightShiftTarget nightShiftTarget = new NightShiftTarget((View) result, viewAttrs);
                int hashCode = activity.hashCode();

                List<NightShiftTarget> tint;
                // Reuses the activity's existing list or starts a new one. put writes it back,
                // which matters only for a new list.
                if (NightShiftManager.this.tintedViews.indexOfKey(hashCode) >= 0) {
                    tint = NightShiftManager.this.tintedViews.get(hashCode);
                } else {
                    tint = new ArrayList<NightShiftTarget>();
                }

                if (tint != null) {
                    tint.add(nightShiftTarget);
                    NightShiftManager.this.tintedViews.put(hashCode, tint);
                }

                //如果当前view需要适配，并且当前的所有需要适配的view已经应用了夜间模式，则需对当前view也进行夜间模式适配，否则不需要，当所有view解析完成后统一调用
                if (result != null && NightShiftManager.this.nightModeApplied) {
                    nightShiftTarget.apply();
                }

            }

            return result;
        }
    }

    /**
     * 读取保存的夜间模式状态并设置默认夜间模式
     */
    public void init(Context context) {
        // 判断当前是否开启了夜间模式，如果开启，则在开启 app 的时候，应用夜间模式资源，不需要用户再次切换
        SharedPreferences sharedPreferences = context.getSharedPreferences("them_day_night", Context.MODE_PRIVATE);
        // Reads key "them_day_night" from the preferences file of the same name, defaulting to
        // false (day mode).
        nightModeEnabled = sharedPreferences.getBoolean("them_day_night", false);

        // On API 24 and above, appends the WebView provider's APK path to the app's
        // sharedLibraryFiles. Any exception is logged with its message, or "unKnown" when the
        // message is empty, and start-up continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // 将 WebView 提供方的 apk 路径追加到 sharedLibraryFiles 末尾
                String[] sharedLibraryFiles = context.getApplicationInfo().sharedLibraryFiles;
                // A null array is treated as empty, so the new array has length 1 and holds only
                // the provider path.
                int length = sharedLibraryFiles != null ? sharedLibraryFiles.length : 0;
                String[] newSharedLibraryFiles = new String[length + 1];
                if (sharedLibraryFiles != null)
                    System.arraycopy(sharedLibraryFiles, 0, newSharedLibraryFiles, 0, sharedLibraryFiles.length);

                // Package name of the current WebView provider, looked up in global settings.
                String webViewProvider = Settings.Global.getString(context.getContentResolver(), "webview_provider");
                newSharedLibraryFiles[newSharedLibraryFiles.length - 1] = context.getPackageManager().getPackageInfo(webViewProvider, PackageManager.GET_META_DATA).applicationInfo.sourceDir;
                context.getApplicationInfo().sharedLibraryFiles = newSharedLibraryFiles;
            } catch (Exception e) {
                String exceptionMSG = "unKnown";
                if (!TextUtils.isEmpty(e.getMessage())) {
                    exceptionMSG = e.getMessage();
                }
                Log.d("NightShiftManager", exceptionMSG);
            }
        }
        // Sets the process-wide AppCompat default from the stored flag, so activities created
        // afterwards start in the saved mode.
        AppCompatDelegate.setDefaultNightMode(nightModeEnabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 为Activity的LayoutInflater注册InflaterFactory 代理 从而实现全局manager管理夜间模式,需要在调用setContentView前调用installLayoutInflaterFactory
     */
    public void installLayoutInflaterFactory(AppCompatActivity activity) {
        // Checks the AppCompat delegate against both factory interfaces. The LayoutInflaterFactory
        // path wins when it matches; if neither matches, nothing is installed and no views are
        // tracked for this activity.
        LayoutInflaterFactory delegate = activity.getDelegate() instanceof LayoutInflaterFactory ? (LayoutInflaterFactory) activity.getDelegate() : null;
        LayoutInflater.Factory2 factory2 = activity.getDelegate() instanceof LayoutInflater.Factory2 ? (LayoutInflater.Factory2) activity.getDelegate() : null;
        LayoutInflaterFactory factory = null;
        LayoutInflater.Factory2 factory2Proxy = null;
        if (delegate != null) {
            // The proxy implements only that interface, uses the delegate's class loader, and
            // routes every call through InflaterFactoryHandler to the original delegate.
            factory = (LayoutInflaterFactory) Proxy.newProxyInstance(delegate.getClass().getClassLoader(), new Class[]{LayoutInflaterFactory.class}, new InflaterFactoryHandler<LayoutInflaterFactory>(delegate, activity));
        } else if (factory2 != null) {
            factory2Proxy = (LayoutInflater.Factory2) Proxy.newProxyInstance(factory2.getClass().getClassLoader(), new Class[]{LayoutInflater.Factory2.class}, new InflaterFactoryHandler<LayoutInflater.Factory2>(factory2, activity));
        }
        if (factory != null) {
            // Android's LayoutInflater throws IllegalStateException when a factory was already
            // set, so this must run before any factory is installed on the activity's inflater.
            LayoutInflaterCompat.setFactory(LayoutInflater.from(activity), factory);
        } else if (factory2Proxy != null) {
            LayoutInflaterCompat.setFactory2(LayoutInflater.from(activity), factory2Proxy);
        }

    }

    /**
     * 增加或移除对夜间状态变化的监听器
     */
    public void addChangeListener(NightShiftChangeListener listener) {
        // Listeners live in the NightShiftNotifier singleton, not in this manager.
        NightShiftNotifier.getInstance().listeners.add(listener);
    }

    /**
     * 移除 Activity，防止内存泄漏
     */
    public void removeTrackedActivity(AppCompatActivity activity) {
        // Without this call, the singleton keeps the activity's targets, and the views they hold,
        // after the activity is gone.
        tintedViews.remove(activity.hashCode());
    }

    public void removeChangeListener(NightShiftChangeListener listener) {
        NightShiftNotifier.getInstance().listeners.remove(listener);
    }

    /**
     * 返回当前模式是否为夜间模式
     */
    public boolean isNightMode() {
        // Reflects the last init, applyNightMode or applyDayMode call.
        return nightModeEnabled;
    }

    /**
     * 切换夜间模式，如果当前为日间模式 就转为夜间模式，如果当前为夜间模式就转为日间模式
     */
    public void switchMode(AppCompatActivity activity) {
        // The choice depends only on the static flag, not on the activity's current configuration.
        if (nightModeEnabled) {
            applyDayMode(activity);
        } else {
            applyNightMode(activity);
        }
    }

    /**
     * 应用夜间模式, 遍历 tintedViews 中保存的 NightShiftTarget 列表并应用到对应 View
     */
    public void applyNightMode(AppCompatActivity activity) {
        long tick = System.currentTimeMillis();
        // Clears the activity's cached mResources before the mode change, so that resources read
        // afterwards are not served from that cache.
        resetActivityResources(activity);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // setDefaultNightMode changes the process default, and applyDayNight applies it to this
        // activity.
        activity.getDelegate().applyDayNight();
        // Re-applies targets for every tracked activity, not only this one, and marks
        // nightModeApplied.
        applyToTrackedViews();
        // The mode is saved before the in-memory flag changes and before listeners are told.
        NightShiftUtils.saveNightMode(activity.getApplicationContext(), true);
        nightModeEnabled = true;
        NightShiftNotifier.getInstance().notifyNightModeChanged(true);
        Log.d(NightShiftManager.class.getCanonicalName(), "applyNightMode Cost:" + (System.currentTimeMillis() - tick));
    }

    /**
     * 同上
     */
    public void applyDayMode(AppCompatActivity activity) {
        // Same sequence as applyNightMode, with MODE_NIGHT_NO, a saved value of false and
        // listeners told false.
        long tick = System.currentTimeMillis();
        resetActivityResources(activity);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        activity.getDelegate().applyDayNight();
        applyToTrackedViews();
        NightShiftUtils.saveNightMode(activity.getApplicationContext(), false);
        nightModeEnabled = false;
        NightShiftNotifier.getInstance().notifyNightModeChanged(false);
        Log.d(NightShiftManager.class.getCanonicalName(), "applyDayModel Cost:" + (System.currentTimeMillis() - tick));
    }

    /**
     * 通过反射将 activity.mResources 强制置为null
     */
    private static void resetActivityResources(AppCompatActivity activity) {
        // Only NoSuchFieldException and IllegalAccessException are caught. If the field is absent,
        // the stack trace is printed and the mode switch carries on.
        try {
            // 反射 activity 成员变量 AppCompatActivity.mResources
            Field field = AppCompatActivity.class.getDeclaredField("mResources");
            // 临时性的访问私有变量
            field.setAccessible(true);
            field.set(activity, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用到所有view上
     */
    private void applyToTrackedViews() {
        // Set before the loop, so views inflated after this point are applied as they are created.
        nightModeApplied = true;
        // Walks every activity's list by index, using the size taken before the loop.
        int count = this.tintedViews.size();
        for (int i = 0; i < count; i++) {
            List<NightShiftTarget> nightShiftTargets = this.tintedViews.valueAt(i);
            // Skips a null list, which can occur if a null value was stored for a key.
            if (nightShiftTargets != null) {
                for (NightShiftTarget tinTarget : nightShiftTargets) {
                    tinTarget.apply();
                }
            }
        }
    }

}
