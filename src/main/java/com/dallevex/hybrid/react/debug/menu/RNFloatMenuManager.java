/*
 * Process-wide singleton that runs two floating debug windows for React Native, a button menu and
 * a console, both created once by init(). setReactInstanceManager() skips managers whose
 * DevSupportManager is missing or disabled, shows the menu for DevSupportManagerImpl managers, and
 * hides both windows otherwise. Menu button presses are matched by label against string resources
 * and toggle the current manager's dev settings (hot reload, remote debugging, element inspector,
 * FPS monitor) or the console. A shake listener shows or hides the menu, replacing React Native's
 * own shake menu, which is turned off for each accepted manager.
 */
package com.dallevex.hybrid.react.debug.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.devsupport.DevInternalSettings;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;
import com.dallevex.hybrid.floatwindow.FloatWindow;
import com.dallevex.hybrid.floatwindow.IFloatWindow;
import com.dallevex.hybrid.floatwindow.ViewStateListenerAdapter;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.RNConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.menu.IMenuWindow;
import com.dallevex.hybrid.react.debug.windows.menu.RNDebugFWindow;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;

/**
 * @ClassName: RNFloatMenuManager
 * @PackageName: com.dallevex.hybrid.react.debug.menu
 */
public class RNFloatMenuManager {

    private static final String DEBUG_MENU_WINDOW_TAG = "rn_debug_menu";
    private static final String CONSOLE_WINDOW_TAG = "rn_console_board";
    /**
     * Set before the windows are built, so repeated init() calls return without creating more
     * windows or shake listeners.
     */
    private volatile boolean initialized = false;

    private RNDebugFWindow debugWindow;
    private RNConsoleWindow consoleWindow;

    /**
     * Manager that menu actions act on; null until an accepted manager is set or after null is
     * passed in.
     */
    private ReactInstanceManager reactInstanceManager;

    /**
     * The instance is built when Holder is first touched, i.e. on the first getInstance() call;
     * JVM class initialization runs that once.
     */
    private static class Holder {
        private static final RNFloatMenuManager INSTANCE = new RNFloatMenuManager();
    }

    private RNFloatMenuManager() {
    }

    public static RNFloatMenuManager getInstance() {
        return Holder.INSTANCE;
    }

    @UiThread
    public void init() {
        if (!initialized) {
            initialized = true;
            createDebugWindow();
            createConsoleWindow();
        }
    }

    /**
     * 是否为可调试 ReactInstanceManager
     *
     * @param manager ReactInstanceManager From Bundle
     * @return 是否可调试
     */
    public static boolean isDevSupportImpl(ReactInstanceManager manager) {
        return manager != null
                && manager.getDevSupportManager() instanceof DevSupportManagerImpl;
    }

    /**
     * 更换 ReactInstanceManager
     *
     * @param manager 将要生效的 ReactInstanceManager
     */
    public void setReactInstanceManager(ReactInstanceManager manager) {
        // A disabled DevSupportManager returns early and leaves the current manager, window
        // visibility and settings unchanged.
        if (manager != null
                && manager.getDevSupportManager() != null
                && manager.getDevSupportManager() instanceof DisabledDevSupportManager) {
            // 过滤非调试模式下的 DevSupportManager
            return;
        }

        if (manager != null && manager.getDevSupportManager() == null) {
            // 过滤没有 DevSupportManager 的 ReactInstanceManager
            return;
        }

        // Windows are built lazily on the first accepted manager, so getDebugMenuWindow() and
        // getConsoleWindow() return null before that.
        init();
        if (manager != null && manager.getDevSupportManager() instanceof DevSupportManagerImpl) {
            if (debugWindow != null) {
                debugWindow.setVisibility(View.VISIBLE);
            }
            DevSupportManagerImpl supportManager = (DevSupportManagerImpl) manager.getDevSupportManager();
            // Turns off React Native's shake-to-open dev menu so a shake reaches only the listener
            // registered in registerShakeListener().
            supportManager.setShakeToShowDevMenuEnabled(false);
        } else {
            // Reached only for null or for a DevSupportManager that is neither
            // DevSupportManagerImpl nor DisabledDevSupportManager.
            if (debugWindow != null && consoleWindow != null) {
                debugWindow.setVisibility(View.GONE);
                consoleWindow.setVisibility(View.GONE);
            }
            // ReactInstanceManager 为空时，重置已经生效的 DevSettings
            if (manager == null) {
                // Must run before the assignment below, because resetDevSettings() clears flags on
                // the manager still held in reactInstanceManager.
                resetDevSettings();
            }
        }
        this.reactInstanceManager = manager;
    }

    /**
     * 创建开发菜单
     */
    private void createDebugWindow() {

        // After a drag animation of this window ends, its menu is toggled via onMoveAnimEnd.
        debugWindow = new RNDebugFWindow(getContext());
        FloatWindow.with(getContext())
                .setView(debugWindow) // 设置 contentView
                .setTag(DEBUG_MENU_WINDOW_TAG) // 设置 TAG
                .setY(100) // 设置初始位置
                .setY(1, 0.7F)
                .setDesktopShow(true)
                .setViewStateListener(new ViewStateListenerAdapter() {
                    @Override
                    public void onMoveAnimEnd() {
                        debugWindow.toggleMenu();
                    }
                })
                .build();
        setDebugListener(debugWindow);

        // Registered here, so it happens only once, from the first init().
        registerShakeListener();
    }

    @UiThread
    private void createConsoleWindow() {
        consoleWindow = new RNConsoleWindow(getContext());
        consoleWindow.setVisibility(View.GONE);

        consoleWindow.setOnConsoleWindowListener(new RNConsoleWindow.OnConsoleWindowListener() {
            @Override
            public void onClose() {
                hideConsole();
                // Closing from the console's own control also clears the console button in the
                // menu, keeping the button state in step with the window.
                debugWindow.deselectButton(getResources().getString(R.string.extension_debug_console));
            }
        });
        FloatWindow.with(getContext())
                .setView(consoleWindow)
                .setWidth(getResources().getDisplayMetrics().widthPixels)//宽度拉满
                .setTag(CONSOLE_WINDOW_TAG)
                .setY(0)
                .setFilter(false, new Class[0])
                .setY(1, 0.3F)
                .setDesktopShow(true)
                .build();
    }

    private void setDebugListener(RNDebugFWindow debugWindow) {
        debugWindow.setRNDebugListener(new RNDebugFWindow.OnDebugBtnStateChange() {
            @Override
            public void onStateChange(String name) {
                // Presses do nothing until a manager with an enabled DevSupportManager is set;
                // each branch below compares the pressed label to a string resource, so labels
                // must match those strings exactly.
                if (reactInstanceManager == null
                        || (reactInstanceManager.getDevSupportManager() instanceof DisabledDevSupportManager)) {
                    return;
                }

                if (name.equals(getResources().getString(R.string.extension_debug_hot_reload))) {
                    //热更新

                    DevInternalSettings devInternalSettings = (DevInternalSettings) reactInstanceManager.getDevSupportManager().getDevSettings();
                    // Flips hot module replacement and then reloads JS so the new setting applies;
                    // the cast requires the dev settings to be DevInternalSettings.
                    boolean hotReloadingEnabled = devInternalSettings.isHotModuleReplacementEnabled();
                    devInternalSettings.setHotModuleReplacementEnabled(!hotReloadingEnabled);
                    reactInstanceManager.getDevSupportManager().handleReloadJS();

                } else if (name.equals(getResources().getString(R.string.extension_debug_reload))) {
                    //RN重置
                    reactInstanceManager.getDevSupportManager().handleReloadJS();
                } else if (name.equals(getResources().getString(R.string.extension_debug_remote))) {
                    //远程调试
                    DeveloperSettings devSettings = reactInstanceManager.getDevSupportManager().getDevSettings();
                    // Flips remote JS debugging, then reloads JS.
                    boolean isRemoteJSDebugEnabled = devSettings.isRemoteJSDebugEnabled();
                    devSettings.setRemoteJSDebugEnabled(!isRemoteJSDebugEnabled);
                    reactInstanceManager.getDevSupportManager().handleReloadJS();

                } else if (name.equals(getResources().getString(R.string.extension_debug_checker))) {
                    //检查器
                    DevInternalSettings devInternalSettings = (DevInternalSettings) reactInstanceManager.getDevSupportManager().getDevSettings();
                    // Flips the stored inspector flag and toggles the live inspector in the same
                    // step.
                    boolean isCheckerEnabled = devInternalSettings.isElementInspectorEnabled();
                    devInternalSettings.setElementInspectorEnabled(!isCheckerEnabled);
                    reactInstanceManager.getDevSupportManager().toggleElementInspector();
                } else if (name.equals(getResources().getString(R.string.extension_debug_console))) {
                    // Chooses the console action from whether the console is currently shown, so
                    // one button both opens and closes it.
                    if (consoleWindow != null && consoleWindow.isShown()) {
                        hideConsole();
                    } else {
                        showConsole();
                    }
                } else if (name.equals(getResources().getString(R.string.extension_debug_perf_monitor))) {
                    //稍微处理一下 performance monitor
                    DevInternalSettings settings = (DevInternalSettings) reactInstanceManager.getDevSupportManager().getDevSettings();
                    // The overlay permission is requested only when the FPS monitor is about to be
                    // turned on; it calls DebugOverlayController.requestPermission by reflection
                    // with the context, and if that fails the error is logged and the flag is
                    // still flipped below.
                    if (!settings.isFpsDebugEnabled()) {
                        // Get permissions for draw overlay
                        try {
                            Class<?> debugOverlayController = Class.forName("com.facebook.react.devsupport.DebugOverlayController");
                            Reflect.on(debugOverlayController).call("requestPermission", new Object[]{getContext()});
                        } catch (Exception e) {
                            e.printStackTrace();
                            ReactLog.logError("DEBUG", "Unable to get reference to react activity");
                        }
                    }
                    // 开启关闭
                    settings.setFpsDebugEnabled(!settings.isFpsDebugEnabled());
                }

            }
        });
    }

    /**
     * 重置DevSettings，当前 ReactInstanceManager 被销毁时调用
     */
    private void resetDevSettings() {
        // Acts on the manager held before it is replaced; each flag is cleared only when set, then
        // every menu button is deselected.
        if (reactInstanceManager == null) {
            return;
        }

        DevSupportManager supportManager = reactInstanceManager.getDevSupportManager();
        if (supportManager == null
                || supportManager instanceof DisabledDevSupportManager) {
            return;
        }

        DevInternalSettings devInternalSettings = (DevInternalSettings) supportManager.getDevSettings();
        if (devInternalSettings == null) {
            return;
        }
        if (devInternalSettings.isHotModuleReplacementEnabled()) {
            devInternalSettings.setHotModuleReplacementEnabled(false);
        }
        if (devInternalSettings.isRemoteJSDebugEnabled()) {
            devInternalSettings.setRemoteJSDebugEnabled(false);
        }
        if (devInternalSettings.isElementInspectorEnabled()) {
            devInternalSettings.setElementInspectorEnabled(false);
        }
        if (devInternalSettings.isFpsDebugEnabled()) {
            devInternalSettings.setFpsDebugEnabled(false);
        }
        if (debugWindow != null) {
            debugWindow.deselectAll();
        }
    }

    /**
     * 注册摇一摇监听
     */
    private void registerShakeListener() {
        // Shakes that arrive within 300 ms of an accepted one are dropped: shakes at 0, 100 and
        // 350 ms act at 0 and 350, since the flag comes back at 300.
        new SensorManagerHelper(getContext()).setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            //控制监听器300ms内只触发一次事件
            boolean canTrigger = true;

            @Override
            public void onShake() {
                if (!canTrigger) {
                    return;
                }
                canTrigger = false;
                ThreadCenter.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canTrigger = true;
                    }
                }, 300);
                // Shake and hide then
                IFloatWindow debugWdinow = FloatWindow.get(DEBUG_MENU_WINDOW_TAG);
                // If the menu is showing, a shake hides the menu and the console; otherwise it
                // shows only the menu.
                if (debugWdinow != null && debugWdinow.isShowing()) {
                    hideDebugMenu();
                    hideConsole();
                } else { // Shake and show
                    showDebugMenu();
                }
            }
        });
    }

    private void showDebugMenu() {
        // Windows are looked up by tag, so nothing happens if the window was never built or has
        // been destroyed.
        IFloatWindow floatWindow = FloatWindow.get(DEBUG_MENU_WINDOW_TAG);
        if (floatWindow != null) {
            floatWindow.show();
        }
    }

    private void hideDebugMenu() {
        IFloatWindow floatWindow = FloatWindow.get(DEBUG_MENU_WINDOW_TAG);
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * Console visibility is switched on the view itself, while the menu is shown and hidden
     * through its float window.
     */
    private void showConsole() {
        if (consoleWindow != null) {
            consoleWindow.setVisibility(View.VISIBLE);
        }
    }

    private void hideConsole() {
        if (consoleWindow != null) {
            consoleWindow.setVisibility(View.GONE);
        }

    }

    public IMenuWindow getDebugMenuWindow() {
        return debugWindow;
    }

    public IConsoleWindow getConsoleWindow() {
        return consoleWindow;
    }

    private Resources getResources() {
        return getContext().getResources();
    }

    /**
     * All windows and resources use the application context supplied by HYReact.
     */
    private Context getContext() {
        return HYReact.getApplication();
    }

    /**
     * Destroys both windows by tag but leaves the fields and the initialized flag as they are, so
     * a later init() does not rebuild them.
     */
    public void destroyWindows() {
        FloatWindow.destroy(DEBUG_MENU_WINDOW_TAG);
        FloatWindow.destroy(CONSOLE_WINDOW_TAG);
    }
}
