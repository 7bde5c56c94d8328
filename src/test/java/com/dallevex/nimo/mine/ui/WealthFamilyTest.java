package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import huya.com.libcommon.utils.Constant;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
    public void theFamilyRowOpensTheFamilyListWhoseFamilyOpensItsPage() throws Exception {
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

        ActivityController<FamilyActivity> family = Robolectric.buildActivity(FamilyActivity.class, next);
        opened.add(family);
        FamilyActivity page = family.setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        // Row 0 is the user's own family (none), then the families of the user's country.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        idleUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.findViewById(R.id.tv_family_name) != null) {
                    found[0] = holder;
                    return true;
                }
            }
            return false;
        });
        RecyclerView.ViewHolder first = found[0];
        assertNotNull(first);
        assertEquals("Maple Crew", ((TextView) first.itemView.findViewById(R.id.tv_family_name)).getText().toString());

        first.itemView.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertNotNull(web);
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith(Constant.FAMILY_HOME) && url.contains("_familyId=F1001"));
    }
}
