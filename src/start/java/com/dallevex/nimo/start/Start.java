package com.dallevex.nimo.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a phone would. It creates the application
 * that the manifest names, starts the launcher activity (or the activity given with --activity and
 * its --extra values, as a link or another app would) and follows the activities that it starts.
 * For each screen it prints the activity and its visible views (and those of the dialogs shown
 * over it) and saves a PNG screenshot. Steps
 * (--tap ID or ID=TEXT: the shown view of that id (showing that text; =TEXT: of any id), --type ID=TEXT, --back, --wait SECONDS) drive the screen as a person would.
 *
 * JUnit's runner is used only to host Robolectric's sandbox; this is no test.
 */
public final class Start {

    static final String APPLICATION = "com.dallevex.nimo.NiMoApplication";
    static final String LAUNCHER = "com.dallevex.nimo.homepage.ui.activity.SplashActivity";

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

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    public static class Host {
        private File out;
        private int screens;
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /** For each screen opened by another: that screen and the intent it started it with. */
        private final java.util.Map<ActivityController<? extends Activity>, Object[]> openers = new java.util.HashMap<>();

        @Test
        public void run() throws Exception {
            String joined = System.getProperty("start.args", "");
            String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0000");
            out = new File(System.getProperty("start.out", "target/start"));
            out.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            startProviders(app);

            String activity = LAUNCHER;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<String[]> steps = new ArrayList<>();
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
                    case "--tap":
                    case "--type":
                    case "--wait":
                        steps.add(new String[]{args[i], args[++i]});
                        break;
                    case "--back":
                        steps.add(new String[]{args[i], ""});
                        break;
                    default:
                        throw new IllegalArgumentException("unknown argument " + args[i]);
                }
            }
            intent.setClassName(app, activity);
            open(intent);
            for (String[] step : steps) {
                System.out.println("== step " + step[0] + " " + step[1]);
                Activity top = top();
                if (top == null) {
                    System.out.println("No screen is open.");
                    return;
                }
                switch (step[0]) {
                    case "--tap": {
                        // ID=TEXT: the shown view of that id showing that text (a list's item).
                        int eq = step[1].indexOf('=');
                        View view = eq < 0 ? find(top, step[1])
                                : find(top, step[1].substring(0, eq), step[1].substring(eq + 1));
                        // A touch goes to the view, or to the nearest one under it that takes clicks.
                        while (!view.hasOnClickListeners() && !view.isClickable()
                                && view.getParent() instanceof View) {
                            view = (View) view.getParent();
                        }
                        view.performClick();
                        break;
                    }
                    case "--type": {
                        int eq = step[1].indexOf('=');
                        View view = find(top, step[1].substring(0, eq));
                        ((EditText) view).setText(step[1].substring(eq + 1));
                        break;
                    }
                    case "--wait":
                        settle(Long.parseLong(step[1]) * 1000);
                        break;
                    default:
                        top.onBackPressed();
                        break;
                }
                // An activity that the step started opens at once, as the system opens it, before
                // time passes for the screen under it.
                follow();
                // A screen that the step finished closes at once, as the system closes it, and the
                // one under it resumes before time passes.
                returnToUnder();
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

        private void open(Intent intent) throws Exception {
            String name = intent.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The screen under the new one is paused, as the system pauses it.
            if (!stack.isEmpty() && top() == stack.get(stack.size() - 1).get()) {
                stack.get(stack.size() - 1).pause();
            }
            stack.add(controller);
            controller.setup();
            settle(3000);
            report();
            follow();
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
                    if (info == null || info.activityInfo == null) {
                        System.out.println("Started, outside the app: " + next);
                        continue;
                    }
                    ActivityInfo ai = info.activityInfo;
                    next.setClassName(ai.packageName, ai.name);
                }
                System.out.println("-> starts " + next.getComponent().getClassName());
                Activity opener = top();
                open(next);
                openers.put(stack.get(stack.size() - 1), new Object[]{opener, next});
            }
        }

        /**
         * A screen that finished is closed, and the one under it gets its result (when it asked for
         * one) and is resumed, as the system returns to it.
         */
        private void returnToUnder() {
            while (stack.size() > 1) {
                ActivityController<? extends Activity> last = stack.get(stack.size() - 1);
                Activity finished = last.get();
                if (!finished.isFinishing() && !finished.isDestroyed()) {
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
                    last.pause().stop().destroy();
                }
                if (!under.get().isFinishing()) {
                    System.out.println("<- back to " + under.get().getClass().getName());
                    under.resume();
                }
            }
        }

        private Activity top() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return null;
        }

        /** Runs the main looper while background work (network, timers) comes in. */
        private static void settle(long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            } while (System.currentTimeMillis() < end);
        }

        private static View find(Activity activity, String idName) {
            return find(activity, idName, null);
        }

        /**
         * The first view of that id (and text, when given) that is on the screen, or else the first
         * of that id.
         */
        private static View find(Activity activity, String idName, String text) {
            // No id name (=TEXT): any view showing that text.
            int id = idName.isEmpty() ? View.NO_ID
                    : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            List<View> found = new ArrayList<>();
            if (id != 0) {
                collect(activity.getWindow().getDecorView(), id, text, found);
            }
            if (found.isEmpty() && !idName.isEmpty()) {
                // an id of the platform (android:id/text1), also where the app has one of that name
                id = activity.getResources().getIdentifier(idName, "id", "android");
                if (id != 0) {
                    collect(activity.getWindow().getDecorView(), id, text, found);
                }
            }
            if (found.isEmpty()) {
                throw new IllegalStateException("no view with id " + idName
                        + (text == null ? "" : " showing \"" + text + "\"") + " on " + activity.getClass().getName());
            }
            for (View view : found) {
                if (view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return view;
                }
            }
            return found.get(0);
        }

        private static void collect(View view, int id, String text, List<View> found) {
            if ((id == View.NO_ID || view.getId() == id) && (text == null
                    || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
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
            if (activity == null) {
                System.out.println("All screens are closed.");
                return;
            }
            System.out.println("== screen " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            print(root, 1);
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot " + png.getPath());
            // The dialogs shown over it (a dialog fragment's panel, a sheet), each in its window.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    System.out.println("== dialog " + dialog.getClass().getName());
                    print(dialog.getWindow().getDecorView(), 1);
                }
            }
        }

        private static void print(View view, int depth) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException ignored) {
                    line.append(" #").append(view.getId());
                }
            }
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
