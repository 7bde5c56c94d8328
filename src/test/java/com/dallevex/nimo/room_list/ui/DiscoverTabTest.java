/*
 * Hosts DiscoveryFragment in a bare AppCompatActivity against a StandInServer from
 * stubs/server/data/default, and checks its live list, its label tags and its filter dialog. setUp
 * resets the shared application context, starts the server, adds the fragment and waits until all
 * four ROOMS are shown, so every test starts from the full list. The helpers walk the whole view
 * tree through all. roomsShown reads the visible room names in tree order, and itemOf finds a
 * room's item. openFilterDialog and tagIn reach the filter dialog and its tags.
 */
package com.dallevex.nimo.room_list.ui;

import com.dallevex.nimo.StartSteps;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import huya.com.libcommon.CommonApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discover tab (DiscoveryFragment, its Live page): the live list comes from the server
 * stand-in's discovery feed (its rooms, most viewers first) and a tap on a room opens it; a label
 * of the filter tags lists its rooms first, then the other live rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscoverTabTest {

    /**
     * The four room titles expected from the default data; the list's order is asserted only in
     * the label test.
     */
    private static final List<String> ROOMS = Arrays.asList("Mythic push to the top",
            "Squad night with viewers", "Acoustic requests", "Jungle practice");

    private StandInServer server;
    /**
     * A plain activity that only hosts the fragment; intents started from the list are read from
     * its shadow.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // CommonApplication keeps the first application that it reads (SystemUI's screen width):
        // an earlier test's, of another screen size, when this test's is a plain Application.
        Field context = CommonApplication.class.getDeclaredField("sContext");
        // sContext is static, so it is set with a null target once the access check is lifted.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the wait below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoveryFragment()).commitNow();
        // Waits on the full count rather than a non-empty list, so that every room is bound before
        // any test runs.
        idleUntil(() -> roomsShown().size() == ROOMS.size());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLiveListShowsTheServersRoomsAndATapOpensOne() {
        List<String> shown = roomsShown();
        assertEquals(ROOMS.size(), shown.size());
        assertTrue(shown.containsAll(ROOMS));
        for (String room : ROOMS) {
            // A width above zero shows that each item was laid out in a column, not only bound.
            assertTrue(room + " has a column of the list", itemOf(room).getWidth() > 0);
        }

        View item = itemOf("Mythic push to the top");
        // The room opens from the view with id root inside its item; 10001 and 20001 are this
        // room's and its anchor's ids in the default data.
        item.findViewById(R.id.root).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", opened.getComponent().getClassName());
        assertEquals(10001L, opened.getLongExtra("roomId", 0));
        assertEquals(20001L, opened.getLongExtra("anchorId", 0));
        assertEquals("discover", opened.getStringExtra("from"));
    }

    @Test
    public void aLabelListsItsRoomsFirstThenTheOtherLiveRooms() throws Exception {
        // The region's language comes checked: unchecked, any language is listed.
        for (View view : all(host.getWindow().getDecorView())) {
            // Each selected tag is clicked once to uncheck it, and settle lets the list catch up
            // before the next tag.
            if (view.getId() == R.id.tv_live_tag_name && view.isSelected()) {
                view.performClick();
                StartSteps.settle(100);
            }
        }
        TextView music = null;
        for (View view : all(host.getWindow().getDecorView())) {
            // Looked up after the unchecking, and the last Music tag in tree order is kept.
            if (view.getId() == R.id.tv_live_tag_name && "Music".contentEquals(((TextView) view).getText())) {
                music = (TextView) view;
            }
        }
        assertNotNull("the labels of labels.json are among the tags", music);
        music.performClick();
        // Waits for both conditions, the labelled room first and all four rooms shown, since the
        // whole list's order is checked below.
        idleUntil(() -> !roomsShown().isEmpty() && roomsShown().get(0).equals("Acoustic requests")
                && roomsShown().size() == ROOMS.size());

        List<String> shown = roomsShown();
        assertEquals("Acoustic requests", shown.get(0));
        // After the one room that carries Music, the three others follow in this order.
        assertEquals(Arrays.asList("Mythic push to the top", "Squad night with viewers", "Jungle practice"),
                shown.subList(1, shown.size()));
    }

    @Test
    public void cancelOfTheFilterDialogLeavesItsTagsAsTheyWere() throws Exception {
        // One tap, then two taps on a tag, each time cancelled: the tag stays unchecked.
        for (int taps = 1; taps <= 2; taps++) {
            Dialog dialog = openFilterDialog();
            for (int i = 0; i < taps; i++) {
                tagIn(dialog, "Music").performClick();
            }
            dialog.findViewById(R.id.tv_live_dialog_cancel).performClick();
            // Each dialog is waited out before the next round opens a new one.
            idleUntil(() -> !dialog.isShowing());
        }

        Dialog dialog = openFilterDialog();
        assertFalse("cancelled taps leave the tag unchecked", tagIn(dialog, "Music").isSelected());
    }

    private Dialog openFilterDialog() throws Exception {
        // Remembers the dialog shown before the tap, so the wait can tell the new dialog from one
        // that an earlier round opened.
        Dialog before = ShadowDialog.getLatestDialog();
        StartSteps.freeLock();
        host.findViewById(R.id.imv_filter).performClick();
        // Waits until a new dialog is the latest one and its tags have loaded, shown by the
        // presence of the Music tag.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && tagIn(ShadowDialog.getLatestDialog(), "Music") != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The first tag in the dialog's tree with exactly that text, or null while there is none.
     */
    private static TextView tagIn(Dialog dialog, String name) {
        for (View view : all(dialog.getWindow().getDecorView())) {
            if (view.getId() == R.id.tv_live_tag_name && name.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        return null;
    }

    private List<String> roomsShown() {
        List<String> names = new ArrayList<>();
        for (View view : all(host.getWindow().getDecorView())) {
            if (view.getId() == R.id.tv_room_name && view.isShown()
                    && ((TextView) view).getText().length() > 0) {
                names.add(((TextView) view).getText().toString());
            }
        }
        return names;
    }

    private View itemOf(String roomName) {
        for (View view : all(host.getWindow().getDecorView())) {
            if (view.getId() == R.id.tv_room_name && roomName.contentEquals(((TextView) view).getText())) {
                View item = view;
                // Climbs from the name's view until an ancestor contains a view with id root, and
                // returns that ancestor as the room's item.
                while (item.findViewById(R.id.root) == null || item.findViewById(R.id.root) == view) {
                    item = (View) item.getParent();
                }
                return item;
            }
        }
        // Fails the test, naming the room, when no shown or hidden view has that title.
        throw new AssertionError("no room " + roomName);
    }

    /**
     * The view and every descendant, each parent before its children.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
