package com.dallevex.nimo.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.IWindow;
import android.view.InputDevice;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsSourceControl;
import android.view.InsetsState;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.android.internal.util.XmlUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a phone of 360 by 740 dp would. It creates
 * the application that the manifest names, starts the launcher activity (or the activity given
 * with --activity and its --extra values, as a link or another app would) and follows the
 * activities that it starts.
 * For each screen it prints every window on it, bottom to top (the activity, its dialogs and popup
 * windows, then windows of no activity, also when no screen is left) with their visible views, the
 * toasts shown and a permission request, and saves a PNG of the windows composed; the first screen
 * as soon as it is drawn. The topmost window that takes keys has the focus, and a keyboard that the
 * app shows covers the lower part of the screen for it. Steps drive the screen as a person would, in
 * the topmost window first (a view that is not there yet is waited for):
 * --tap ID or ID=TEXT (a touch at the shown view of that id (showing that text, or a link in its
 * text that shows it; =TEXT: of any id)), --type ID=TEXT, --enter ID (the keyboard's action key),
 * --scroll ID[=TEXT] (until that view shows), --swipe ID up|down|left|right, --rotate, --allow /
 * --deny (the phone's settings page of display over other apps, or the permission request), --back,
 * --wait SECONDS, --push JSON (the server stand-in pushes a long-link message). --keep DIR keeps
 * the app's files in DIR from one start to the next;
 * --installed-days N makes the phone one that installed and first started the app N days earlier.
 *
 * JUnit's runner is used only to host Robolectric's sandbox; this is no test.
 */
public final class Start {

    static final String APPLICATION = "com.dallevex.nimo.NiMoApplication";
    static final String LAUNCHER = "com.dallevex.nimo.homepage.ui.activity.SplashActivity";
    static final String PACKAGE = "com.dallevex.nimo";
    static final long DAY = 24L * 60 * 60 * 1000;

    public static void main(String[] args) {
        for (String name : new String[]{APPLICATION, LAUNCHER}) {
            try {
                Class.forName(name, false, Start.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " is not in the build yet (it still waits in pending/): "
                        + "the app can't start.");
                System.exit(2);
            }
        }
        System.setProperty("start.args", String.join("\u0000", args));
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println("The app stopped: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Activity.recreate() as a phone's activity thread takes it: one relaunch waits at a time for
     * an activity, and none is made of one that is finishing. (Robolectric relaunches on each call:
     * the splash, which night mode asks three times, would hand over to home once more after it
     * had finished.)
     */
    @Implements(Activity.class)
    public static class PhoneActivity extends ShadowActivity {
        private static final Set<Activity> relaunching = Collections.newSetFromMap(new WeakHashMap<>());
        /** Whether a relaunch runs; the relaunches posted meanwhile wait for its end, in turn. */
        private static boolean running;
        private static final List<Runnable> waiting = new ArrayList<>();

        @Implementation
        @Override
        protected void recreate() {
            Activity activity = realActivity;
            ActivityController<?> controller = ReflectionHelpers.getField(this, "controller");
            if (!activity.isFinishing() && relaunching.add(activity)) {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            waiting.add(this);
                        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                            running = true;
                            // Robolectric's relaunch idles for the new screen's first frame: the
                            // frames come at once meanwhile, not as the steps' clock goes (a frame
                            // asked for before comes first).
                            boolean paused = ShadowChoreographer.isPaused();
                            ShadowChoreographer.setPaused(false);
                            ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
                            try {
                                controller.recreate();
                            } finally {
                                running = false;
                                ShadowChoreographer.setPaused(paused);
                            }
                            waiting.forEach(main::post);
                            waiting.clear();
                        }
                    }
                });
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, shadows = PhoneActivity.class, qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Host {
        private File out;
        private int screens;
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /** For each screen opened by another: that screen and the intent it started it with. */
        private final java.util.Map<ActivityController<? extends Activity>, Object[]> openers = new java.util.HashMap<>();
        private int toastsSeen;
        /** The permission requests seen; the one that waits for --allow or --deny, and its asker. */
        private final Set<Object> requestsSeen = new HashSet<>();
        private ShadowActivity.PermissionsRequest asked;
        private Activity asker;
        /** The phone's settings page of display over other apps that a screen opened, and that screen. */
        private Intent settingsPage;
        private Activity settingsAsker;
        /** Whether the app's task was moved to the back (no screen of the app shows). */
        private boolean back;
        /** The window that the keyboard is shown for (null: it is hidden). */
        private View keyboardWindow;

        @Test
        public void run() throws Exception {
            String joined = System.getProperty("start.args", "");
            String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0000");
            out = new File(System.getProperty("start.out", "target/start"));
            out.mkdirs();

            String activity = LAUNCHER;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<String[]> steps = new ArrayList<>();
            File keep = null;
            long installed = -1;
            for (int i = 0; i < args.length; i++) {
                switch (args[i]) {
                    case "--activity":
                        activity = args[++i];
                        intent = new Intent();
                        break;
                    case "--extra":
                        putExtra(intent, args[++i]);
                        break;
                    case "--data":
                        intent.setData(android.net.Uri.parse(args[++i]));
                        break;
                    case "--keep":
                        keep = new File(args[++i]);
                        break;
                    case "--installed-days":
                        installed = System.currentTimeMillis() - Long.parseLong(args[++i]) * DAY;
                        break;
                    case "--tap":
                    case "--type":
                    case "--wait":
                    case "--enter":
                    case "--scroll":
                    case "--push":
                        steps.add(new String[]{args[i], args[++i]});
                        break;
                    case "--swipe":
                        steps.add(new String[]{args[i], args[++i], args[++i]});
                        break;
                    case "--back":
                    case "--rotate":
                    case "--allow":
                    case "--deny":
                        steps.add(new String[]{args[i], ""});
                        break;
                    default:
                        throw new IllegalArgumentException("unknown argument " + args[i]);
                }
            }
            // The app's files (shared preferences, MMKV's stores, databases, files) live in the
            // data folder that Robolectric makes for the package; the application is created
            // (lazily) once the kept files are back in it.
            File data = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").toFile();
            if (keep != null && keep.isDirectory()) {
                copy(keep.toPath(), data.toPath());
            }
            if (installed >= 0) {
                firstStart(data, installed);
            }
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            try {
                if (installed >= 0) {
                    PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PACKAGE);
                    info.firstInstallTime = installed;
                    info.lastUpdateTime = installed;
                }
                startProviders(app);
                serveBoundService(app);
                // The keyboard shows and hides where the app asks the phone for it.
                shadowOf(app.getSystemService(InputMethodManager.class)).setSoftInputVisibilityHandler(this::keyboard);
                intent.setClassName(app, activity);
                // The first screen is reported as soon as it is drawn, as the phone shows it; with no
                // steps, the start lets 3 s pass.
                open(intent, 0);
                follow();
                // From then on the screens' frames come as the clock goes, as a phone draws them:
                // an animation plays for its time and lets no more time pass.
                ShadowChoreographer.setPaused(true);
                runSteps(steps.isEmpty() ? Collections.singletonList(new String[]{"--wait", "3"}) : steps);
            } finally {
                if (keep != null) {
                    QueuedWork.waitToFinish();
                    delete(keep.toPath());
                    copy(data.toPath(), keep.toPath());
                    System.out.println("The app's files are kept in " + keep);
                }
            }
        }

        private void runSteps(List<String[]> steps) throws Exception {
            for (String[] step : steps) {
                System.out.println("== step " + String.join(" ", step).trim());
                Activity top = top();
                if (top == null && windows().isEmpty()) {
                    System.out.println("No screen is open.");
                    return;
                }
                int eq = step[1].indexOf('=');
                String idName = eq < 0 ? step[1] : step[1].substring(0, eq);
                String text = eq < 0 ? null : step[1].substring(eq + 1);
                switch (step[0]) {
                    case "--tap": {
                        // A touch where the finger sees the view (or the link in its text).
                        View view = find(idName, text);
                        ClickableSpan link = link(view, text);
                        Rect shown = shownRect(view);
                        View took = view;
                        if (!view.isShown()) {
                            throw new IllegalStateException("the view " + step[1] + " is not shown");
                        } else if (link != null) {
                            float[] at = linkAt((TextView) view, link);
                            if (shown.contains(Math.round(at[0]), Math.round(at[1]))) {
                                took = touch(at[0], at[1], 0, 0, 0, view);
                            }
                        } else if (!shown.isEmpty()) {
                            took = touch(shown.exactCenterX(), shown.exactCenterY(), 0, 0, 0, view);
                        }
                        if (took != null) {
                            // No finger reaches it where its layout puts it (no size, off the
                            // screen, under another view that takes the touch): it is clicked (or
                            // the nearest view around it that takes clicks), and the start says
                            // so (--scroll brings a view of a list into sight first).
                            System.out.println("(" + (took == view ? step[1] + " is not on the screen"
                                    : took.getClass().getSimpleName() + name(took) + " lies over " + step[1]) + ": it is clicked)");
                            while (link == null && !view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
                                view = (View) view.getParent();
                            }
                            if (link != null) {
                                link.onClick(view);
                            } else {
                                view.performClick();
                            }
                        }
                        break;
                    }
                    case "--type":
                        ((EditText) find(idName, null)).setText(text);
                        break;
                    case "--enter": {
                        // The keyboard's action key: the field's editor action, or Enter where the
                        // field has none (a text of several lines).
                        EditorInfo info = new EditorInfo();
                        InputConnection input = find(idName, null).onCreateInputConnection(info);
                        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
                        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 || action == EditorInfo.IME_ACTION_NONE) {
                            input.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            input.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                        } else {
                            input.performEditorAction(action);
                        }
                        break;
                    }
                    case "--scroll":
                        scrollTo(idName, text);
                        break;
                    case "--swipe": {
                        // A quick stroke over the middle of the view, 60% of its size long.
                        Rect r = shownRect(find(idName, null));
                        float dx = step[2].equals("left") ? -0.6f : step[2].equals("right") ? 0.6f : 0;
                        float dy = step[2].equals("up") ? -0.6f : step[2].equals("down") ? 0.6f : 0;
                        touch(r.exactCenterX() - dx * r.width() / 2, r.exactCenterY() - dy * r.height() / 2,
                                dx * r.width(), dy * r.height(), 100, null);
                        break;
                    }
                    case "--rotate":
                        turn(RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation
                                != Configuration.ORIENTATION_LANDSCAPE);
                        break;
                    case "--allow":
                    case "--deny":
                        answer(step[0].equals("--allow"));
                        break;
                    case "--push":
                        push(step[1]);
                        break;
                    case "--wait":
                        settle(Long.parseLong(step[1]) * 1000);
                        break;
                    default: {
                        // The back key goes to the topmost window that takes keys (a dialog
                        // closes, the activity goes back).
                        List<View> windows = windows();
                        View window = keyWindow(windows);
                        if (window == null) {
                            window = windows.get(windows.size() - 1);
                        }
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    }
                }
                // An activity that the step started opens at once, as the system opens it, before
                // time passes for the screen under it (a touch's click, which the view posts, runs
                // first).
                shadowOf(Looper.getMainLooper()).idle();
                follow();
                // A screen that the step finished closes at once, as the system closes it, and the
                // one under it resumes before time passes.
                returnToUnder();
                toBack();
                settle(1000);
                returnToUnder();
                follow();
                report();
            }
        }

        /**
         * Creates the app's manifest providers, highest initOrder first, as the system does when
         * the process starts (Robolectric creates a provider only on its first use).
         */
        private static void startProviders(Application app) throws Exception {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers == null) {
                return;
            }
            Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
            for (ProviderInfo provider : providers) {
                ContentProviderClient client = app.getContentResolver()
                        .acquireContentProviderClient(provider.authority.split(";")[0]);
                if (client != null) {
                    client.close();
                }
            }
        }

        /**
         * The service that the app binds (NiMoMainService, the web pages' binder to the main
         * process), created as the system creates it on a bind: Robolectric hands a bind the binder
         * registered for its intent and nothing else.
         */
        private static void serveBoundService(Application app) throws Exception {
            Class<? extends Service> type = Class.forName("com.dallevex.nimo.common.service.NiMoMainService")
                    .asSubclass(Service.class);
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, type), service.onBind(intent));
        }

        private static void putExtra(Intent intent, String spec) {
            int eq = spec.indexOf('=');
            String key = spec.substring(0, eq);
            String value = spec.substring(eq + 1);
            int colon = key.indexOf(':');
            String type = colon < 0 ? "string" : key.substring(colon + 1);
            key = colon < 0 ? key : key.substring(0, colon);
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value); break;
            }
        }

        /**
         * The app's own record of its first start ("first_in_time" of its "home_preference"
         * store, which ScoreUtils writes on the first start and reads for the first day), as a
         * phone that installed and started it then has it.
         */
        private static void firstStart(File data, long installed) throws Exception {
            File prefs = new File(data, "shared_prefs/home_preference.xml");
            Map<String, Object> values = new HashMap<>();
            if (prefs.exists()) {
                try (InputStream in = new FileInputStream(prefs)) {
                    values.putAll(XmlUtils.readMapXml(in));
                }
            }
            values.put("first_in_time", installed);
            prefs.getParentFile().mkdirs();
            try (OutputStream stream = new FileOutputStream(prefs)) {
                XmlUtils.writeMapXml(values, stream);
            }
        }

        private static void copy(Path from, Path to) throws IOException {
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }

        private static void delete(Path folder) throws IOException {
            if (Files.exists(folder)) {
                try (Stream<Path> files = Files.walk(folder)) {
                    for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                        Files.delete(file);
                    }
                }
            }
        }

        /** Opens the screen and reports it once the given time has passed (0: as soon as it is drawn). */
        private void open(Intent intent, long millis) throws Exception {
            String name = intent.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The screen under the new one is paused, as the system pauses it.
            if (!stack.isEmpty() && top() == stack.get(stack.size() - 1).get()) {
                stack.get(stack.size() - 1).pause();
            }
            back = false;
            stack.add(controller);
            controller.create().start().postCreate(null).resume();
            // A screen that started one of the app's activities as it opened (home, on a push's
            // tap) is covered by it at once: the started one opens before this one is drawn (its
            // frames would let time pass), and this one shows when the phone comes back to it.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return;
            }
            controller.visible().topActivityResumed(true);
            // Screens under it that had finished are stopped and destroyed once it shows.
            for (ActivityController<? extends Activity> under : new ArrayList<>(stack.subList(0, stack.size() - 1))) {
                if (under.get().isFinishing() && !under.get().isDestroyed()) {
                    close(under);
                    stack.remove(under);
                    openers.remove(under);
                }
            }
            if (millis > 0) {
                settle(millis);
            }
            report();
        }

        /**
         * A screen that moved the app's task to the back (moveTaskToBack): the app's screens are
         * paused and stopped and leave the screen, as the phone's home screen comes; its windows of
         * no activity (an overlay) stay. A screen that the app starts brings the task back.
         */
        private void toBack() {
            Activity top = top();
            if (top == null || !shadowOf(top).isTaskMovedToBack()) {
                return;
            }
            ReflectionHelpers.setField(shadowOf(top), "isTaskMovedToBack", false);
            System.out.println("== the app goes to the back: the phone's home screen shows");
            back = true;
            for (ActivityController<? extends Activity> c : stack) {
                Stage stage = c.get().isDestroyed() ? Stage.DESTROYED
                        : ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
                if (stage == Stage.RESUMED) {
                    c.pause();
                }
                if (stage == Stage.RESUMED || stage == Stage.PAUSED) {
                    c.stop();
                }
            }
        }

        /** Pauses, stops and destroys the screen, each as far as it has not gone yet. */
        private static void close(ActivityController<? extends Activity> controller) {
            Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(controller.get());
            if (stage == Stage.RESUMED) {
                controller.pause();
            }
            if (stage == Stage.RESUMED || stage == Stage.PAUSED) {
                controller.stop();
            }
            controller.destroy();
        }

        /** Opens the activities that the current screens started, as the system would. */
        private void follow() throws Exception {
            for (int guard = 0; guard < 10; guard++) {
                Intent next = null;
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    Intent started = shadowOf(c.get()).getNextStartedActivity();
                    if (started != null) {
                        next = started;
                        break;
                    }
                }
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (next == null) {
                    return;
                }
                if (next.getComponent() == null) {
                    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
                    ResolveInfo info = pm.resolveActivity(next, 0);
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                        continue; // the permission dialog: see report()
                    }
                    if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                        // The phone's settings page, over the screen that opened it, which is
                        // paused, until --allow or --deny (see report()).
                        System.out.println("-> starts the phone's settings page: display over other apps");
                        settingsAsker = top();
                        if (settingsAsker == null) {
                            continue;
                        }
                        if (settingsAsker == stack.get(stack.size() - 1).get()) {
                            stack.get(stack.size() - 1).pause();
                        }
                        settingsPage = next;
                        continue;
                    }
                    if (info == null || info.activityInfo == null) {
                        System.out.println("Started, outside the app: " + next);
                        continue;
                    }
                    ActivityInfo ai = info.activityInfo;
                    next.setClassName(ai.packageName, ai.name);
                }
                System.out.println("-> starts " + next.getComponent().getClassName());
                Activity opener = top();
                open(next, 3000);
                openers.put(stack.get(stack.size() - 1), new Object[]{opener, next});
            }
        }

        /**
         * A screen that finished is closed, and the one under it gets its result (when it asked for
         * one) and is resumed, as the system returns to it. The app's last screen is closed too,
         * unless it started the next one (which opens over it first).
         */
        private void returnToUnder() {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> last = stack.get(stack.size() - 1);
                Activity finished = last.get();
                if (!finished.isFinishing() && !finished.isDestroyed()) {
                    return;
                }
                if (stack.size() == 1) {
                    if (!finished.isDestroyed() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                        close(last);
                    }
                    return;
                }
                stack.remove(stack.size() - 1);
                Object[] opened = openers.remove(last);
                ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                if (opened != null && opened[0] == under.get()) {
                    try {
                        shadowOf(under.get()).receiveResult((Intent) opened[1],
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // Started without a request code: no result to hand back.
                    }
                }
                if (!finished.isDestroyed()) {
                    close(last);
                }
                if (!under.get().isFinishing()) {
                    System.out.println("<- back to " + under.get().getClass().getName());
                    under.resume();
                    if (under.get().getWindow().getDecorView().getParent() == null) {
                        under.visible().topActivityResumed(true);
                    }
                }
            }
        }

        private Activity top() {
            if (back) {
                return null; // the app's task is at the back: the phone's home screen shows
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }

        /** Runs the main looper while background work (network, timers) comes in. */
        private void settle(long millis) throws InterruptedException {
            long start = System.currentTimeMillis();
            long end = start + millis;
            long clock = SystemClock.uptimeMillis();
            do {
                // The app's clock goes as the real one (at 100 ms a round it ran ~4 times as fast:
                // a gift's 3 s effect that a push started was over before the step's screen).
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                        Math.max(0, clock + System.currentTimeMillis() - start - SystemClock.uptimeMillis())));
                // A screen that asks for the other orientation gets it, as the phone turns.
                Activity top = top();
                if (top != null) {
                    boolean land = top.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                    if (land ? ActivityInfo.isFixedOrientationPortrait(top.getRequestedOrientation())
                            : ActivityInfo.isFixedOrientationLandscape(top.getRequestedOrientation())) {
                        turn(!land);
                    }
                }
                focus();
            } while (System.currentTimeMillis() < end);
        }

        /**
         * Gives the window focus to the topmost window that takes keys, and takes it from the
         * others, as the phone does when a window shows or goes; the keyboard goes with the focus
         * of its window.
         */
        private void focus() {
            View focus = keyWindow(windows());
            if (keyboardWindow != null && keyboardWindow != focus) {
                RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class)
                        .hideSoftInputFromWindow(keyboardWindow.getWindowToken(), 0);
            }
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (root.getViewRootImpl() != null && root.hasWindowFocus() != (root == focus)) {
                    Shadow.<ShadowViewRootImpl>extract(root.getViewRootImpl()).callWindowFocusChanged(root == focus);
                }
            }
        }

        /** The topmost of the windows that takes keys (is not "not focusable"), or null. */
        private static View keyWindow(List<View> windows) {
            View window = null;
            for (View root : windows) {
                if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    window = root;
                }
            }
            return window;
        }

        /**
         * The phone's keyboard, shown or hidden as the app asks: it covers the lower 260 dp of the
         * screen for the window that has the focus, which gets it as an inset (a window that
         * resizes for the keyboard lays out above it).
         */
        private void keyboard(boolean shown) {
            View window = null;
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (shown && root.hasWindowFocus()) {
                    window = root;
                }
            }
            if (keyboardWindow != null && keyboardWindow != window) {
                inset(keyboardWindow, false);
            }
            keyboardWindow = window;
            if (window != null) {
                inset(window, true);
            }
        }

        private static void inset(View window, boolean shown) {
            ViewRootImpl root = window.getViewRootImpl();
            if (root == null) {
                return;
            }
            android.graphics.Point size = new android.graphics.Point();
            ShadowDisplay.getDefaultDisplay().getRealSize(size);
            int height = Math.round(260 * window.getResources().getDisplayMetrics().density);
            InsetsState state = new InsetsState(((InsetsController) root.getInsetsController()).getState(), true);
            state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
                    .setFrame(0, size.y - height, size.x, size.y).setVisible(shown);
            try {
                ((IWindow) ReflectionHelpers.getField(root, "mWindow")).insetsControlChanged(state, new InsetsSourceControl.Array());
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Turns the phone: the display, the resources and the screen in front take the orientation. */
        private void turn(boolean landscape) {
            String qualifier = landscape ? "+land" : "+port";
            System.out.println("== the phone turns to " + (landscape ? "landscape" : "portrait"));
            Display display = ShadowDisplay.getDefaultDisplay();
            shadowOf(display).setRotation(landscape ? Surface.ROTATION_90 : Surface.ROTATION_0);
            ShadowDisplayManager.changeDisplay(display.getDisplayId(), qualifier);
            RuntimeEnvironment.setQualifiers(qualifier);
            Activity top = top();
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get() == top) {
                    c.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
                    // A screen that doesn't take the change itself is made anew: the new one shows.
                    if (c.get() != top) {
                        c.visible().topActivityResumed(true);
                    }
                }
            }
        }

        /**
         * The windows on the screen, bottom to top: the top activity's, its dialogs and the popup
         * windows over them (each just above the window it belongs to), then windows of no activity
         * (also when no activity is left).
         */
        private List<View> windows() {
            List<View> shown = new ArrayList<>();
            Activity top = top();
            Set<Object> tokens = new HashSet<>();
            if (top != null) {
                tokens.add(top.getWindow().getAttributes().token);
            }
            Map<View, Integer> layer = new HashMap<>();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0
                        || params.token != null && !tokens.contains(params.token)) {
                    continue;
                }
                // The activity's own window lies under its dialogs, whenever they were added.
                int under = params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? -1 : shown.size();
                if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                    for (View parent : shown) {
                        if (parent.getWindowToken() == params.token) {
                            under = layer.get(parent);
                        }
                    }
                }
                layer.put(root, params.token == null ? Integer.MAX_VALUE : under);
                tokens.add(root.getWindowToken());
                shown.add(root);
            }
            shown.sort(Comparator.comparing(layer::get));
            return shown;
        }

        /** What a window shows: the activity, a dialog (by its dialog fragment), a popup window. */
        private static String describe(View window, Activity top) {
            if (top != null && window == top.getWindow().getDecorView()) {
                return "activity " + top.getClass().getName();
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
                    String fragment = top instanceof FragmentActivity
                            ? dialogFragment(((FragmentActivity) top).getSupportFragmentManager(), dialog) : null;
                    return "dialog " + (fragment != null ? fragment : dialog.getClass().getName());
                }
            }
            if (window.getClass().getEnclosingClass() != null) {
                Object popup = ReflectionHelpers.getField(window, "this$0");
                return "popup window " + popup.getClass().getName();
            }
            return "window " + window.getClass().getName();
        }

        private static String dialogFragment(FragmentManager manager, Dialog dialog) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                    return fragment.getClass().getName();
                }
                String inner = fragment.isAdded() ? dialogFragment(fragment.getChildFragmentManager(), dialog) : null;
                if (inner != null) {
                    return inner;
                }
            }
            return null;
        }

        /**
         * A finger's stroke on the screen: down at (x, y), moved by (dx, dy) over the given time,
         * up; given to the window that a finger there touches (the topmost one over that point,
         * or a dialog that takes every touch). A stroke meant for a view is taken back (canceled)
         * where another view takes it: that view is returned.
         */
        private View touch(float x, float y, float dx, float dy, long millis, View meant) {
            View window = null;
            int[] at = null;
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0 && window == null; i--) {
                View root = windows.get(i);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                at = onScreen(root);
                boolean modal = (params.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
                boolean inside = x >= at[0] && y >= at[1] && x < at[0] + root.getWidth() && y < at[1] + root.getHeight();
                if ((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (modal || inside)) {
                    window = root;
                }
            }
            long down = SystemClock.uptimeMillis();
            int moves = millis == 0 ? 0 : 10;
            send(window, at, down, MotionEvent.ACTION_DOWN, x, y);
            // The view that took the touch: down the chain of each group's touch target.
            View took = window;
            Object target;
            while (took instanceof ViewGroup && (target = ReflectionHelpers.getField(took, "mFirstTouchTarget")) != null) {
                took = ReflectionHelpers.getField(target, "child");
            }
            if (meant != null && meant.getRootView() != window) {
                System.out.println("(the window over " + meant.getClass().getSimpleName() + name(meant) + " takes the touch)");
            } else if (meant != null && !holds(took, meant) && !holds(meant, took)) {
                send(window, at, down, MotionEvent.ACTION_CANCEL, x, y);
                return took;
            }
            for (int i = 1; i <= moves; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / moves));
                send(window, at, down, MotionEvent.ACTION_MOVE, x + dx * i / moves, y + dy * i / moves);
            }
            // A tap lifts 50 ms after it went down. The clock moves on alone: while an animation
            // runs, each frame that the looper would run moves the clock on, and the finger would
            // stay down for seconds (a long press to a gesture detector).
            if (millis == 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            send(window, at, down, MotionEvent.ACTION_UP, x + dx, y + dy);
            return null;
        }

        /** Whether the outer view holds the inner one (or is it). */
        private static boolean holds(View outer, View inner) {
            for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v == outer) {
                    return true;
                }
            }
            return false;
        }

        private static String name(View view) {
            try {
                return view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return " #" + view.getId();
            }
        }

        private static void send(View window, int[] at, long down, int action, float x, float y) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
        }

        /** The link (clickable span) of the text view whose text holds the text, or null. */
        private static ClickableSpan link(View view, String text) {
            if (text != null && view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                    && !text.contentEquals(((TextView) view).getText())) {
                Spanned spanned = (Spanned) ((TextView) view).getText();
                for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(text)) {
                        return span;
                    }
                }
            }
            return null;
        }

        /** The middle of the link's text on the screen. */
        private static float[] linkAt(TextView field, ClickableSpan link) {
            Spanned spanned = (Spanned) field.getText();
            int start = spanned.getSpanStart(link);
            int end = spanned.getSpanEnd(link);
            Layout layout = field.getLayout();
            int line = layout.getLineForOffset(start);
            float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
            int[] at = onScreen(field);
            return new float[]{at[0] + (layout.getPrimaryHorizontal(start) + right) / 2 + field.getTotalPaddingLeft() - field.getScrollX(),
                    at[1] + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + field.getTotalPaddingTop() - field.getScrollY()};
        }

        /**
         * Where the view is on the screen: in its window, and the window where the window manager
         * puts it (by its gravity and offset on the screen).
         */
        private static int[] onScreen(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getRootView().getLayoutParams();
            android.graphics.Point size = new android.graphics.Point();
            ShadowDisplay.getDefaultDisplay().getRealSize(size);
            Rect frame = new Rect();
            android.view.Gravity.apply(params.gravity, view.getRootView().getWidth(), view.getRootView().getHeight(),
                    new Rect(0, 0, size.x, size.y), params.x, params.y, frame);
            return new int[]{at[0] + frame.left, at[1] + frame.top};
        }

        /** The part of the view that is on the screen, in screen coordinates (empty: none). */
        private static Rect shownRect(View view) {
            Rect rect = new Rect();
            if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
                return new Rect();
            }
            int[] at = onScreen(view.getRootView());
            rect.offset(at[0], at[1]);
            return rect;
        }

        /**
         * Scrolls (a finger's slow drag over half its height or width) the list or scroll view
         * that holds the view, or else the largest one that scrolls down, until the view shows.
         */
        private void scrollTo(String idName, String text) throws InterruptedException {
            for (int i = 0; i < 40; i++) {
                View view = findOrNull(idName, text);
                Rect shown = view == null ? new Rect() : shownRect(view);
                if (view != null && shown.height() * 2 >= view.getHeight() && shown.width() * 2 >= view.getWidth()) {
                    return;
                }
                View list = view == null ? null : list(view);
                if (list == null && view == null) {
                    List<View> windows = windows();
                    List<View> lists = new ArrayList<>();
                    for (int w = windows.size() - 1; w >= 0 && lists.isEmpty(); w--) {
                        collectScrolling(windows.get(w), lists);
                    }
                    lists.sort(Comparator.comparingInt(v -> -shownRect(v).width() * shownRect(v).height()));
                    list = lists.isEmpty() ? null : lists.get(0);
                }
                if (list == null) {
                    throw new IllegalStateException("nothing on the screen scrolls " + idName + " into sight");
                }
                Rect area = shownRect(list);
                int[] where = view == null ? null : onScreen(view);
                // A finger moving up (left) brings what is below (right) into view.
                float dx = 0;
                float dy = 0;
                if (!list.canScrollVertically(1) && !list.canScrollVertically(-1)) {
                    dx = where != null && where[0] < area.left ? 0.5f : -0.5f;
                } else {
                    dy = where != null && where[1] < area.top ? 0.5f : -0.5f;
                }
                if (dx != 0 ? !list.canScrollHorizontally(dx > 0 ? -1 : 1) : !list.canScrollVertically(dy > 0 ? -1 : 1)) {
                    throw new IllegalStateException("no view " + idName + (text == null ? "" : "=" + text)
                            + " shows at the end of " + list.getClass().getName());
                }
                touch(area.exactCenterX() - dx * area.width() / 2, area.exactCenterY() - dy * area.height() / 2,
                        dx * area.width(), dy * area.height(), 600, null);
                settle(300);
            }
            throw new IllegalStateException("no view " + idName + " after scrolling");
        }

        /** The list or scroll view that holds the view and scrolls, or null. */
        private static View list(View view) {
            View list = view.getParent() instanceof View ? (View) view.getParent() : null;
            while (list != null && !(list.canScrollVertically(1) || list.canScrollVertically(-1)
                    || list.canScrollHorizontally(1) || list.canScrollHorizontally(-1))) {
                list = list.getParent() instanceof View ? (View) list.getParent() : null;
            }
            return list;
        }

        private static void collectScrolling(View view, List<View> found) {
            if (!view.isShown()) {
                return;
            }
            if (view.canScrollVertically(1)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectScrolling(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }

        /**
         * Answers the phone's settings page on the screen, or else the permission request, as the
         * page or the phone's dialog does.
         */
        private void answer(boolean allow) {
            Application app = RuntimeEnvironment.getApplication();
            if (settingsPage != null) {
                // The page's switch, then back to the app: the screen that opened the page gets its
                // result (the page sets none) and is resumed.
                ShadowSettings.setCanDrawOverlays(allow);
                Intent page = settingsPage;
                settingsPage = null;
                try {
                    shadowOf(settingsAsker).receiveResult(page, Activity.RESULT_CANCELED, null);
                } catch (RuntimeException notForResult) {
                    // Started without a request code: no result to hand back.
                }
                for (ActivityController<? extends Activity> c : stack) {
                    if (c.get() == settingsAsker && !settingsAsker.isFinishing()) {
                        System.out.println("<- back to " + settingsAsker.getClass().getName());
                        c.resume();
                    }
                }
                return;
            }
            if (asked == null) {
                throw new IllegalStateException("no permission request is on the screen");
            }
            String[] permissions = asked.requestedPermissions;
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                if (allow) {
                    shadowOf(app).grantPermissions(permissions[i]);
                } else {
                    shadowOf(app).denyPermissions(permissions[i]);
                    // Once refused, the app may say why it asks before it asks again.
                    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[i], true);
                }
                results[i] = app.checkSelfPermission(permissions[i]);
            }
            asked = null;
            // The dialog's answer goes back through the activity, which closes its request.
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            shadowOf(asker).receiveResult(app.getPackageManager().buildRequestPermissionsIntent(permissions),
                    Activity.RESULT_OK, answer);
        }

        /** Has the server stand-in push a long-link message: the JSON body of "POST /stand-in/push". */
        private static void push(String body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("nimo.server.url") + "/stand-in/push").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream stream = connection.getOutputStream()) {
                stream.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            try (InputStream answer = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                System.out.println("server stand-in: push " + status + " "
                        + (answer == null ? "" : new String(answer.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }

        /** The view (see findOrNull); one that is not there yet is waited for, 10 s at most. */
        private View find(String idName, String text) throws Exception {
            View view = findOrNull(idName, text);
            for (int i = 0; view == null && i < 20; i++) {
                settle(500);
                follow();
                returnToUnder();
                view = findOrNull(idName, text);
            }
            if (view == null) {
                throw new IllegalStateException("no view with id " + idName + (text == null ? "" : " showing \"" + text + "\"")
                        + " on " + (top() == null ? "the screen" : top().getClass().getName()));
            }
            return view;
        }

        /**
         * The first view of that id (and text, when given) that is on the screen, in the topmost
         * window that has one, or else the first of that id.
         */
        private View findOrNull(String idName, String text) {
            Application app = RuntimeEnvironment.getApplication();
            // ROW/ID: the view of that id inside the view of id ROW (rows that repeat one id).
            int slash = idName.indexOf('/');
            if (slash > 0) {
                View row = findOrNull(idName.substring(0, slash), null);
                List<View> found = new ArrayList<>();
                if (row != null) {
                    collect(row, app.getResources().getIdentifier(idName.substring(slash + 1), "id", app.getPackageName()), text, found);
                }
                return found.isEmpty() ? null : found.get(0);
            }
            // No id name (=TEXT): any view showing that text.
            int id = idName.isEmpty() ? View.NO_ID : app.getResources().getIdentifier(idName, "id", app.getPackageName());
            // an id of the platform (android:id/text1), also where the app has one of that name
            int platformId = idName.isEmpty() ? 0 : app.getResources().getIdentifier(idName, "id", "android");
            List<View> windows = windows();
            View first = null;
            for (int w = windows.size() - 1; w >= 0; w--) {
                List<View> found = new ArrayList<>();
                if (id != 0) {
                    collect(windows.get(w), id, text, found);
                }
                if (found.isEmpty() && platformId != 0) {
                    collect(windows.get(w), platformId, text, found);
                }
                for (View view : found) {
                    if (!shownRect(view).isEmpty()) {
                        return view;
                    }
                }
                if (first == null && !found.isEmpty()) {
                    first = found.get(0);
                }
            }
            return first;
        }

        private static void collect(View view, int id, String text, List<View> found) {
            if ((id == View.NO_ID || view.getId() == id) && (text == null || view instanceof TextView
                    && (text.contentEquals(((TextView) view).getText()) || link(view, text) != null))) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), id, text, found);
                }
            }
        }

        private void report() throws Exception {
            Activity activity = top();
            List<View> windows = windows();
            if (activity == null && windows.isEmpty()) {
                System.out.println("All screens are closed.");
                return;
            }
            // With no screen left, the app's windows lie over the phone's home screen.
            String name = activity == null ? "(none: the app's windows over the phone's home screen)" : activity.getClass().getName();
            System.out.println("== screen " + name
                    + (windows.size() > 1 ? " (" + windows.size() + " windows, the last on top)" : ""));
            android.graphics.Point size = new android.graphics.Point();
            ShadowDisplay.getDefaultDisplay().getRealSize(size);
            View root = activity == null ? null : activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root == null ? size.x : Math.max(root.getWidth(), 1),
                    root == null ? size.y : Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View window : windows) {
                if (windows.size() > 1) {
                    System.out.println("-- window: " + describe(window, activity));
                }
                print(window, 1);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                }
                int[] at = onScreen(window);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                Toast toast = toasts.get(toastsSeen);
                List<View> texts = new ArrayList<>();
                if (toast.getView() != null) {
                    collect(toast.getView(), View.NO_ID, null, texts);
                    texts.removeIf(v -> !(v instanceof TextView));
                }
                StringBuilder line = new StringBuilder("toast:");
                if (texts.isEmpty()) {
                    line.append(" \"").append((String) ReflectionHelpers.getField(Shadow.extract(toast), "text")).append('"');
                }
                for (View text : texts) {
                    line.append(" \"").append(((TextView) text).getText()).append('"');
                }
                System.out.println(line);
            }
            ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
            if (request != null && requestsSeen.add(request)) {
                asked = request;
                asker = activity;
                boolean granted = true;
                for (String permission : request.requestedPermissions) {
                    granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    // Permissions that the app holds are given at once, with no dialog.
                    answer(true);
                }
            }
            if (asked != null) {
                // The dialog stays on top until --allow or --deny answers it.
                System.out.println("-- window: the phone's permission dialog (on top): allow the app "
                        + String.join(", ", asked.requestedPermissions) + "? (--allow / --deny)");
            }
            if (settingsPage != null) {
                System.out.println("-- window: the phone's settings page (on top): allow the app to display over other apps? (--allow / --deny)");
            }
            File png = new File(out, String.format("%02d-%s.png", ++screens, activity == null ? "Windows" : activity.getClass().getSimpleName()));
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot " + png.getPath());
        }

        private static void print(View view, int depth) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName()).append(name(view));
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), depth + 1);
                }
            }
        }
    }
}
