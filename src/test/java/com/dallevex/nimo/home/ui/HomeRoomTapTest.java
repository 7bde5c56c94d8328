/*
 * Opens a live room in two ways, with the main looper paused and native graphics. One test taps a
 * room title in the home page fragment hosted in a bare activity; the other dispatches a
 * living_room link carrying room and anchor ids. Each test reads the started intent from the host
 * and builds LivingRoomActivity from it. It then waits with waitFor for the room's main fragment,
 * and then for its status to reach Video_Start with the loading view hidden. setUp clears the
 * playback and status state that the session manager and the event bus keep across tests, and
 * tearDown destroys the room before its host.
 */
package com.dallevex.nimo.home.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A game room tapped in the home tab's list: the list pulls its stream as it opens the room, and
 * the room, opened at once, shows the stream's first frame. A room that a push's link opens comes
 * without its stream package: the player joins it by its id and plays the streams it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeRoomTapTest {

    private StandInServer server;

    /**
     * Both controllers stay null until a test builds them. tearDown destroys the room's controller
     * before the host's.
     */
    private ActivityController<AppCompatActivity> hostController;
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // AppProvider is given the application before the server starts and before the network
        // task runs.
        AppProvider.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app's network start, as its init graph runs it: NS and the long link (a room's
        // destroy unsubscribes from it).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // Stops any playback left by an earlier test in the same process.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The last status an earlier test's room reported (Video_Start) stays in the session manager
        // and sticky on the bus; a new process has neither, and the page would read it as this room's.
        LivingMediaSessionManager.getInstance().setLivingStatusListener(null);
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (hostController != null) {
            hostController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Idles until the supplier gives something other than null or Boolean.FALSE, then calls it
     * once more and returns that value. A view lookup returns the view found, and a condition
     * returns TRUE. The supplier runs again on every check, so it should be cheap and free of side
     * effects.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        StartSteps.idleUntil(() -> found.get() != null && !Boolean.FALSE.equals(found.get()));
        return found.get();
    }

    @Test
    public void aTappedGameRoomOpensAndPlays() throws Exception {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomePageFragment()).commitNow();
        View title = waitFor(() -> find(host.getWindow().getDecorView(), "Mythic push to the top"));
        assertNotNull(title);

        // Climbs from the title to its nearest ancestor that has a click listener, which is the
        // row that opens the room.
        View item = title;
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Read without idling, so the click itself must start the activity.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10001L, opened.getLongExtra("roomId", 0));
        assertEquals(1, opened.getIntExtra("templateType", 0));

        roomController = Robolectric.buildActivity(LivingRoomActivity.class, opened).setup();
        LivingRoomActivity room = roomController.get();
        // Waited for by tag, since the room may add the fragment after setup returns.
        LivingRoomMainFragment page = waitFor(() -> (LivingRoomMainFragment) room.getSupportFragmentManager()
                .findFragmentByTag("LivingRoomMainFragment"));
        // Requires both the Video_Start status and the loading view hidden, so the page is past
        // loading when the assertions run.
        waitFor(() -> page.getLivingStatus() == LivingStatus.Video_Start && !loadingShown(room));
        assertEquals(LivingStatus.Video_Start, page.getLivingStatus());
        assertFalse(loadingShown(room));
    }

    @Test
    public void aRoomThatAPushOpensWithoutItsStreamPackagePlays() throws Exception {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        // Dispatches a link with the room id, anchor id and template in its query and no stream
        // data, the way a push opens a room.
        new PageDispatcher.Builder().with(host).build()
                .dispatch(Uri.parse("nimo://huya.calnorel.com/living_room?room_id=10002&anchor_id=20002&templateType=1"), "1");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(10002L, opened.getLongExtra("roomId", 0));

        roomController = Robolectric.buildActivity(LivingRoomActivity.class, opened).setup();
        LivingRoomActivity room = roomController.get();
        LivingRoomMainFragment page = waitFor(() -> (LivingRoomMainFragment) room.getSupportFragmentManager()
                .findFragmentByTag("LivingRoomMainFragment"));
        waitFor(() -> page.getLivingStatus() == LivingStatus.Video_Start && !loadingShown(room));
        assertEquals(LivingStatus.Video_Start, page.getLivingStatus());
    }

    private static boolean loadingShown(LivingRoomActivity room) {
        // A missing view counts as not shown. isShown also requires every ancestor to be visible.
        View loading = room.findViewById(R.id.living_loading_container);
        return loading != null && loading.isShown();
    }

    private static View find(View view, String text) {
        // Invisible and gone subtrees are skipped whole. The search is depth first and returns the
        // first TextView whose text equals the given text, or null.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
