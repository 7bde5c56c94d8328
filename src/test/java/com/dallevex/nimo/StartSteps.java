package com.dallevex.nimo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dallevex.nimo.common.service.NiMoMainService;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.Lock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The setup that the tests share: the manifest's providers started as the system starts them, a
 * login through the login page, and idling the main looper until a condition holds.
 */
public final class StartSteps {

    private StartSteps() {
    }

    /** Creates the manifest's content providers as the system does, which start the init graph. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new process has no FileProvider paths cached; the library's static map would still name
        // the folders of an earlier test, which Robolectric gives folders of their own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        synchronized (paths.get(null)) {
            ((Map<?, ?>) paths.get(null)).clear();
        }
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
        serveBoundService();
    }

    /**
     * The service that the app binds (NiMoMainService, the web pages' binder), created as the
     * system creates it on a bind: Robolectric hands a bind only the binder registered for it.
     */
    public static void serveBoundService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NiMoMainService.class);
        NiMoMainService service = Robolectric.buildService(NiMoMainService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, NiMoMainService.class), service.onBind(intent));
    }

    /**
     * Starts the providers, ends a session left by an earlier test (as a user logs out before
     * logging in), picks the number's area on the login page and logs the number in with its
     * password. Returns the login page's controller, for the caller to destroy.
     */
    public static ActivityController<LoginActivity> logIn(String areaCode, String countryCode,
            String mobile, String password) throws Exception {
        startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        } else {
            // A session that an earlier test cleared in UserMgr alone is still AccountMgr's state
            // 1; it ends as logout ends it, or this login (state 1 again) is not handed over to
            // AppProvider's user info, which this test's Application started empty.
            AccountMgr.getInstance().notifyLoginState(0);
        }
        // A new login page reopens the sign-up or forgot-password page that the saved login info
        // names (an earlier test's page noted itself there); a new process starts without it.
        LivingRoomManager.getInstance().setLoginInfo(null);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", areaCode).putExtra("country_code", countryCode));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
        return controller;
    }

    /**
     * Idles the main looper until the condition holds. The app's threads (and the stand-in's) run
     * in real time: Robolectric's clock moves on by 100 ms only while they rest, as a phone's
     * timers run on after its work is done, so a busy machine makes the wait longer, never shorter.
     * Fails after minutes of real time, which only a state that never comes reaches.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, Duration.ofMillis(100));
    }

    /** As idleUntil, the clock moving on by the step at each rest (zero: it stands still). */
    public static void idleUntil(BooleanSupplier done, Duration step) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.nanoTime();
        main.idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() - start > TimeUnit.MINUTES.toNanos(3)) {
                throw new AssertionError("the awaited state did not come in 3 minutes (Robolectric's clock at "
                        + SystemClock.uptimeMillis() + " ms)");
            }
            if (rest(main, done)) {
                return;
            }
            main.idleFor(step);
        }
    }

    /**
     * Lets Robolectric's clock move on by some rounds of 100 ms, each once the app's threads rest,
     * and returns when they rest after the last: what the app does in that time is done.
     */
    public static void settle(int rounds) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        try {
            for (int i = 0; i < rounds; i++) {
                rest(main, () -> false);
                main.idleFor(Duration.ofMillis(100));
            }
            rest(main, () -> false);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app's next toast or guarded tap through Lock, which keeps ToastUtil's toasts 3 s and
     * guarded taps 1.5 s of wall time apart (Robolectric's clock does not move it): once the app
     * rests (a toast that an answer still brings has come), another tag takes Lock's one slot, as
     * a tap of another guard takes it.
     */
    public static void freeLock() {
        settle(0);
        Lock.tryAcquireWithTagAndInterval(0, 0);
    }

    /**
     * Runs the main looper's due tasks until no other thread runs or has a due task (seen three
     * times in a row) or the condition holds (then true). A thread that stays busy for a second
     * lets the clock move on anyway.
     */
    private static boolean rest(ShadowLooper main, BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        for (int quiet = 0; quiet < 3 && System.nanoTime() < end; ) {
            Thread.sleep(5);
            main.idle();
            if (done.getAsBoolean()) {
                return true;
            }
            quiet = busy() ? 0 : quiet + 1;
        }
        return false;
    }

    /**
     * A thread that runs or waits for a lock or for an answer on a socket, or a looper with a due
     * task: all that will bring the app's state on without the clock.
     */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            if (thread == Thread.currentThread() || stack.length == 0 || thread.getThreadGroup() == null
                    || "system".equals(thread.getThreadGroup().getName())) {
                continue;
            }
            Thread.State state = thread.getState();
            if (state == Thread.State.BLOCKED || state == Thread.State.RUNNABLE && !listens(stack)) {
                return true;
            }
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !shadowOf(looper).isIdle()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A server's accept or select, a file watch, a read of a pipe (the test runner's commands), or a
     * long link's read of what its peer pushes some time (its connect is work in progress).
     */
    private static boolean listens(StackTraceElement[] stack) {
        String type = stack[0].getClassName();
        if (!stack[0].isNativeMethod()) {
            return false;
        }
        if (type.equals("java.io.FileInputStream") || type.startsWith("sun.nio.fs.") || type.endsWith(".EPoll")
                || stack[0].getMethodName().equals("accept")) {
            return true;
        }
        boolean reads = false;
        for (int i = 0; type.startsWith("sun.nio.ch.") && i < stack.length; i++) {
            reads |= stack[i].getMethodName().equals("implRead");
            if (reads && stack[i].getClassName().contains("LongLink")) {
                return true;
            }
        }
        return false;
    }
}
