/*
 * Checks the star wall's streamer cards against a StandInServer loaded from the default data.
 * open() builds StarWallActivity with a from extra and waits until a card is shown. card() finds
 * the card by locating a shown follow button and climbing to the RecyclerView's direct child.
 * uidOf maps the card's shown name to a streamer uid in the server's data, so the follow can be
 * checked on the server side. One test logs in, follows and then taps the picture; the other logs
 * out any user and expects the login page.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static com.dallevex.nimo.StartSteps.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star wall's streamer cards: a logged-in user's follow tap follows the card's streamer at the
 * stand-in, a guest's opens the login page instead, and a tap on a live streamer's picture opens its
 * room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarWallCardsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first shown card (an item holding a follow button) under the view, or null. */
    private static View card(View view) {
        // A hidden follow button is skipped, so only a card on screen is taken.
        if (view.getId() == R.id.txt_btn_follow && view.isShown()) {
            // Climbs to the RecyclerView's direct child, the item's root, so findViewById on the
            // result reaches every view of that item.
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = card(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private StarWallActivity open() throws InterruptedException {
        StarWallActivity page = Robolectric.buildActivity(StarWallActivity.class,
                new Intent().putExtra("from", "banner")).setup().get();
        View root = page.getWindow().getDecorView();
        // setup() has already run the lifecycle; the wait covers the cards arriving from the
        // server.
        idleUntil(() -> card(root) != null);
        return page;
    }

    /**
     * The card shows only a name, so the uid comes from the server streamer with the same nick; if
     * no streamer matches, the test fails naming it.
     */
    private long uidOf(View card) {
        String nick = ((TextView) card.findViewById(R.id.txt_anchor_name)).getText().toString();
        for (DataStore.Streamer streamer : server.data().streamers()) {
            if (streamer.nick.equals(nick)) {
                return streamer.uid;
            }
        }
        throw new AssertionError("no streamer " + nick);
    }

    @Test
    public void aCardsFollowFollowsItsStreamerAndItsPictureOpensTheRoom() throws Exception {
        logIn("1", "US", "5550100", "secret2");
        StarWallActivity page = open();
        View card = card(page.getWindow().getDecorView());
        assertNotNull(card);
        long uid = uidOf(card);
        // 30002 is the uid that this login has in the server's data, the same user TeamDetailTest
        // follows with.
        assertFalse(server.data().follows(30002, uid));

        card.findViewById(R.id.txt_btn_follow).performClick();
        // idle() runs the click's posted work; the follow reaches the server later, hence the wait
        // that follows.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> server.data().follows(30002, uid));
        assertTrue(server.data().follows(30002, uid));

        card.findViewById(R.id.imv_star).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded intent is only inspected, so the room page is not started.
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", room.getComponent().getClassName());
        // A missing extra reads as 0 and fails against the card's uid.
        assertEquals(uid, room.getLongExtra("anchorId", 0));
    }

    @Test
    public void aGuestsFollowOpensTheLoginPage() throws Exception {
        // startProviders prepares the managers before UserMgr is asked whether someone is logged
        // in.
        startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // After the logout, this waits until getLoginData is non-null again before the page
            // opens.
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        StarWallActivity page = open();
        card(page.getWindow().getDecorView()).findViewById(R.id.txt_btn_follow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
