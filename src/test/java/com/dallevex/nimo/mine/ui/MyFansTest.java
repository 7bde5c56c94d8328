/*
 * Logs in as the streamer with uid 20001 and opens MyFansActivity. The test checks that the fan
 * list shows the server's fans and their count, that a tap on a fan opens a user card, and that
 * the card's chat button starts a chat with that fan. Rows are found by their text through shown,
 * a depth-first search for visible TextViews. item then climbs from a found view to the row that
 * is a direct child of the RecyclerView. shown is public static, and MeTabTest reuses it.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My fans (the streamer center's row), with streamer MapleRush (users.json 20001) logged in: the
 * stand-in's users who follow it are listed with their count, and a tap on one opens its user card,
 * whose message button opens a chat with the fan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFansTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        logIn("1", "US", "5550177", "secret3");
    }

    /**
     * Null until a test builds the page; tearDown destroys it only then.
     */
    private ActivityController<MyFansActivity> pageController;

    @After
    public void tearDown() {
        if (pageController != null) {
            pageController.pause().stop().destroy();
        }
        server.stop();
    }

    /** The shown text view under the view with exactly that text, or null. */
    public static TextView shown(View view, String text) {
        // contentEquals compares the characters of any CharSequence, including styled text.
        // isShown skips views that are hidden themselves or inside a hidden ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Children are searched in index order, depth first, and the first match is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list item that holds the view. */
    static View item(View view) {
        // The view must lie inside a RecyclerView. The loop stops at the ancestor whose parent is
        // the list, which is the item view the adapter bound.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void myFansListsTheUsersWhoFollowMeAndATapOpensTheCard() throws Exception {
        pageController = Robolectric.buildActivity(MyFansActivity.class).setup();
        MyFansActivity page = pageController.get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Viewer One") != null);

        TextView fan = shown(root, "Viewer One");
        assertNotNull(fan);
        // A fan's row is as tall as its content, not as the screen.
        assertTrue(item(fan).getHeight() < root.getHeight() / 2);
        TextView count = page.findViewById(R.id.tv_fans_count);
        // Only checks that the count text contains "1", so surrounding words or formatting do not
        // matter. The text itself is the failure message.
        assertTrue(count.getText().toString(), count.getText().toString().contains("1"));

        item(fan).performClick();
        // The click shows the card through the fragment manager; idling the looper lets that
        // transaction run before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment card = page.getSupportFragmentManager()
                .findFragmentByTag("com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
        assertNotNull(card);
        assertEquals("com.dallevex.nimo.usercard.ui.UserCardDialog", card.getClass().getName());
    }

    @Test
    public void theFansCardOpensAChatWithTheFan() throws Exception {
        pageController = Robolectric.buildActivity(MyFansActivity.class).setup();
        MyFansActivity page = pageController.get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Viewer One") != null);
        item(shown(root, "Viewer One")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment card = page.getSupportFragmentManager()
                .findFragmentByTag("com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
        // The card's view and nickname are filled in later, so the test waits for both before
        // tapping the chat button.
        idleUntil(() -> card.getView() != null
                && "Viewer One".contentEquals(((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText()));

        card.getView().findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.imessage.ui.MessageSessionActivity", chat.getComponent().getClassName());
        // The fan's uid, 30001, is the session id the chat opens with.
        assertEquals(30001L, chat.getLongExtra("msgSessionLId", 0));
    }
}
