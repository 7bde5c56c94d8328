/*
 * Checks that a logged-in user's Me tab has a royal row whose click starts the web browser
 * activity on the royal URL. The test logs in first and throws the login page away, then hosts the
 * home pager adapter's fourth page in a bare AppCompatActivity, adding it with commitNow so its
 * views exist before row() searches them. setUp starts a StandInServer from the default data
 * folder and points the app at it; tearDown destroys the host, if one was built, and then stops
 * that server.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import huya.com.libcommon.utils.Constant;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab (the home page's fourth tab) opens the royal pages: its royal row opens the royal web
 * page for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabRoyalTest {

    private StandInServer server;
    /**
     * Null until the test builds the host; tearDown checks it so that a failure before building
     * does not add a NullPointerException on top.
     */
    private ActivityController<AppCompatActivity> home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        if (home != null) {
            // Torn down in lifecycle order (pause, stop, destroy), the reverse of what setup()
            // ran.
            home.pause().stop().destroy();
        }
        server.stop();
    }

    /** The shown row of the Me tab whose item has that content key. */
    private static View row(AppCompatActivity host, String content) throws InterruptedException {
        RecyclerView list = host.findViewById(R.id.rcv_mine);
        // Without this wait the loop below could see an empty or missing adapter, run zero times
        // and throw "no row" before the list has filled.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only returns holders that are laid out, so each
            // position is scrolled to and the paused main looper is idled first. Rows are matched
            // by the ItemDataBean the adapter put in the item view's tag, compared on getContent,
            // not by the row's visible text.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.getTag() instanceof ItemDataBean
                    && content.equals(((ItemDataBean) holder.itemView.getTag()).getContent())) {
                return holder.itemView;
            }
        }
        // Reached only when no bound row at any position carried an ItemDataBean with this
        // content.
        throw new AssertionError("no row " + content);
    }

    @Test
    public void theRoyalRowOpensTheRoyalPage() throws Exception {
        // Only the login state is kept: the controller that logIn returns is paused, stopped and
        // destroyed at once.
        StartSteps.logIn("1", "US", "5550100", "secret2").pause().stop().destroy();
        home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = home.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(3)).commitNow();

        row(host, "mine_royal").performClick();
        // This returns the intent started by the click, or null if none was started, which the
        // next assertion catches.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.common.webview.WebBrowserActivity", next.getComponent().getClassName());
        // Only a prefix is required: ROYAL_URL followed by "?_theme=", with any theme value after
        // it. The url itself is the failure message, so a mismatch shows what was opened.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith(Constant.ROYAL_URL + "?_theme="));
    }
}
