package com.dallevex.nimo.mine.ui;

import android.app.Activity;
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
import java.util.ArrayList;
import java.util.List;


import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wealth family: the Me tab shows its row to a user on the family white list (checkBlackWhiteList),
 * the row opens the family list (getWealthFamilyList), and a family opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WealthFamilyTest {

    private StandInServer server;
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
    private static View shownRow(RecyclerView list, String content) throws InterruptedException {
        View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.getTag() instanceof ItemDataBean
                        && content.equals(((ItemDataBean) holder.itemView.getTag()).getContent())
                        && holder.itemView.getVisibility() == View.VISIBLE) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no shown row " + content, found[0]);
        return found[0];
    }

    @Test
    public void theFamilyRowOpensTheFamilyList() throws Exception {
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
