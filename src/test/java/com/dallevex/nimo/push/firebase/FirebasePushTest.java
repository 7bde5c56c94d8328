package com.dallevex.nimo.push.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.imessage.ui.ImSettingMenuActivity;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.push.utils.UtilsKtKt;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Firebase push channel on a phone with Google Play services: at the start the channel's token
 * is bound to the server; a data message that Firebase hands to the app's messaging
 * service (the manifest's MESSAGING_EVENT service) is shown as a notification, and tapping it opens
 * the room that the push names; a login binds the token to the user (mode 1), a logout unbinds it.
 * One test: the channel and its token are made once in a process, at the start.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the push channels are chosen once in a process, here with Play services.
@Config(sdk = 35, shadows = PlayServicesPresentShadow.class, instrumentedPackages = "com.google.android.gms.common")
@LooperMode(LooperMode.Mode.PAUSED)
public class FirebasePushTest {

    private StandInServer server;
    /**
     * Teardown destroys every tracked service first, then pauses, stops and destroys every tracked
     * activity.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        for (ActivityController<?> activity : activities) {
            activity.pause().stop().destroy();
        }
        server.stop();
    }

    /** Hands a data message to the app's service as Firebase does: the service that the manifest names for it. */
    private void deliver(Intent message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Finds the service by action within this package, so the test follows the manifest rather
        // than a class name; anything other than one match fails the test.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
        // Creates the service with the message as its intent and runs onStartCommand with flags 0
        // and start id 1; the controller is kept for teardown.
        services.add(Robolectric.buildService(type, message).create().startCommand(0, 1));
    }

    private void logIn() throws Exception {
        // The controller that logIn returns is tracked for teardown; this account's binding later
        // carries uid 30001.
        activities.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        assertTrue(UserMgr.getInstance().isLogin());
    }

    @Test
    public void theTokenIsBoundAPushShowsANotificationWhoseTapOpensTheRoomAndLoginAndLogoutRebind() throws Exception {
        // A session left over is logged out first, and the test waits until the user manager holds
        // login data again before going on.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        // The server keys the binding made at start by this token, so every later check looks it
        // up with it.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        idleUntil(() -> server.data().pushBinding(token) != null);
        DataStore.PushBinding binding = server.data().pushBinding(token);
        assertNotNull(binding);
        // The binding's sdk field must equal what resolvePlatformType gives for argument 1.
        assertEquals(UtilsKtKt.resolvePlatformType(1), binding.sdk);

        // The app is in front.
        activities.add(Robolectric.buildActivity(ImSettingMenuActivity.class).setup());
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts, so the queue drained after the tap holds only what later steps
        // start.
        shadowOf(app).clearNextStartedActivities();

        // The link names room 10001 and anchor 20001, and servicetype 2 comes back as the room
        // intent's living_push_service_type.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "m-1")
                .putExtra("pushId", "p-1")
                .putExtra("messagetype", "3")
                .putExtra("servicetype", "2")
                .putExtra("title", "MapleRush is live")
                .putExtra("body", "Mythic push to the top")
                .putExtra("action", "nimo://huya.calnorel.com/living_room?room_id=10001&anchor_id=20001"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is posted later, so the test waits for it, then requires exactly one.
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("MapleRush is live", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Mythic push to the top", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Firing the tap's intent can start other activities as well, so the loop drains the whole
        // queue and keeps only the LivingRoomActivity intent; a one-element array lets the lambda
        // store it.
        shown.contentIntent.send();
        Intent[] opened = new Intent[1];
        idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && LivingRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        assertNotNull(opened[0]);
        assertEquals(10001L, opened[0].getLongExtra("roomId", 0));
        assertEquals(20001L, opened[0].getLongExtra("anchorId", 0));
        assertEquals("push", opened[0].getStringExtra("from"));
        assertEquals(2, opened[0].getIntExtra("living_push_service_type", 0));

        logIn();
        // The same token is rebound to the new uid; its updatedFields must be exactly the list
        // [1].
        idleUntil(() -> server.data().pushBinding(token) != null && server.data().pushBinding(token).uid == 30001L);
        assertEquals(30001L, server.data().pushBinding(token).uid);
        assertEquals(Collections.singletonList(1), server.data().pushBinding(token).updatedFields);

        // After logout, the token must appear in the server's list of unbound tokens.
        AccountMgr.getInstance().logout();
        idleUntil(() -> server.data().pushUnbinds().contains(token));
        assertTrue(server.data().pushUnbinds().contains(token));
    }
}
