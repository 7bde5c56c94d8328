/*
 * Hosts item 3 of HomeViewPageAdapter, the fragment holding the rcv_mine list, in a bare
 * AppCompatActivity. It finds the wealth family row by scrolling that list, clicks it, and follows
 * the intents the host starts. The guest test logs out any earlier user and checks that the tap
 * starts LoginActivity. It then logs in, feeds RESULT_OK back for that intent so the host goes on
 * to FamilyActivity, and reads the family rows as text. Every activity a test builds goes into
 * opened, so tearDown destroys it before the server stops.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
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
import java.util.ArrayList;
import java.util.List;


import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wealth family: the Me tab shows its row to a user on the family white list (checkBlackWhiteList),
 * the row opens the family list (getWealthFamilyList), and a family opens its web page. A guest's
 * tap logs in first and then opens the list: the user's own family and the others of the country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WealthFamilyTest {

    private StandInServer server;
    /**
     * Controllers of any activity type, destroyed in tearDown in the order they were added.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The Me tab's row of that content key, once it is shown. */
    static View shownRow(RecyclerView list, String content) throws InterruptedException {
        // A one-slot array, so the lambda, which can only capture effectively final locals, can
        // hand the row back.
        View[] found = new View[1];
        idleUntil(() -> {
            // The adapter is re-checked on every pass, because the tab may not have set one when
            // polling starts. Until it does, the loop ends at once and the pass returns false.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to i and then idling the main looper lays that position out.
                // findViewHolderForAdapterPosition returns null for rows that are not laid out.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A row matches only when its tag is an ItemDataBean with this content key and the
                // row is VISIBLE. A hidden row keeps polling.
                if (holder != null && holder.itemView.getTag() instanceof ItemDataBean
                        && content.equals(((ItemDataBean) holder.itemView.getTag()).getContent())
                        && holder.itemView.getVisibility() == View.VISIBLE) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        // If polling ends without a match, found stays null and this fails with the missing key in
        // the message.
        assertNotNull("no shown row " + content, found[0]);
        return found[0];
    }

    /** The texts shown under the view. */
    private static List<String> texts(View view, List<String> found) {
        // A hidden view and everything under it are left out, so found holds only what is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Every visible TextView is taken, whatever its id and including empty ones. The caller
        // filters the names afterwards.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void aGuestsFamilyRowLogsInAndListsTheFamiliesOfTheCountry() throws Exception {
        // Starts the app's providers before the region and login state are set.
        StartSteps.startProviders();
        // The phone is in the US (the stand-in's geo.json). The region task runs once a process, so
        // a country that an earlier test of this JVM set would still answer.
        RegionProvider.setCountry("US");
        // Leaves the test as a guest even when an earlier test in this JVM logged in. The wait
        // ends once getLoginData is non-null again after the logout.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(home);
        AppCompatActivity host = home.get();
        // commitNow attaches the fragment synchronously, so its rcv_mine list exists when shownRow
        // looks it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(3)).commitNow();

        shownRow(host.findViewById(R.id.rcv_mine), "wealth_family_3185").performClick();
        // As a guest, the tap starts LoginActivity instead of the family list.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The user logs in (users.json's 30002, of the US, in the family Night Owls) and the login
        // page returns.
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        // Delivering RESULT_OK for that same login intent lets the host's result handling continue
        // to FamilyActivity.
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FamilyActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<FamilyActivity> families = Robolectric.buildActivity(FamilyActivity.class, next).setup();
        opened.add(families);
        View list = families.get().findViewById(R.id.rv);
        // Waits for Maple Crew, then keeps only the three known family names, so other texts on
        // the rows drop out.
        idleUntil(() -> texts(list, new ArrayList<>()).contains("Maple Crew"));
        List<String> shown = texts(list, new ArrayList<>());
        shown.retainAll(java.util.Arrays.asList("Night Owls", "Maple Crew", "Sunrise Club"));
        // Order counts here: the user's own family comes first, ahead of the country's others, and
        // Sunrise Club is not on screen.
        assertEquals(java.util.Arrays.asList("Night Owls", "Maple Crew"), shown);
    }

    @Test
    public void theFamilyRowOpensTheFamilyList() throws Exception {
        // Logged in from the start, so the tap below goes straight to FamilyActivity with no login
        // page in between.
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(home);
        AppCompatActivity host = home.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(3)).commitNow();

        shownRow(host.findViewById(R.id.rcv_mine), "wealth_family_3185").performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FamilyActivity.class.getName(), next.getComponent().getClassName());
    }
}
