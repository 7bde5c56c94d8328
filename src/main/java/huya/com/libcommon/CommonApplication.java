package huya.com.libcommon;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import huya.com.libcommon.manager.LifecycleManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base application of the common library: keeps the application context for code that has none
 * at hand, tells which process it runs in (the main process or the streamer process) and turns
 * the system's memory warnings into one onClearMemory call.
 */
public class CommonApplication extends Application {

    /** Suffix of the streamer process name (its WebView data directory is named "streamer"). */
    public static final String STREAM_PROCESS_SUFFIX = ":streamer";

    private static volatile Context sContext;

    protected boolean isMainProcess;
    protected boolean isStreamProcess;

    /**
     * The application context. Before attachBaseContext has run (or in a process whose
     * application is of another class) it is read from ActivityThread.
     */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method m = cls.getDeclaredMethod("currentApplication");
                m.setAccessible(true);
                Application app = (Application) m.invoke(null);
                if (app != null) {
                    sContext = app.getApplicationContext() != null ? app.getApplicationContext() : app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        String processName = currentProcessName();
        String packageName = getPackageName();
        isMainProcess = processName == null || processName.equals(packageName);
        isStreamProcess = processName != null && processName.equals(packageName + STREAM_PROCESS_SUFFIX);
        // The resumed activity that banners over the current screen read (the exit recommendation,
        // the message centre's), and the app's foreground state.
        registerActivityLifecycleCallbacks(LifecycleManager.getInstance());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onClearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Running critically low while in front, or from TRIM_MEMORY_MODERATE on (the process is
        // in the middle of the list of processes the system kills first).
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
                || level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            onClearMemory();
        }
    }

    /**
     * Called when the system runs low on memory; subclasses drop their caches here.
     */
    public void onClearMemory() {
    }

    private String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return null;
    }
}
