package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.rnmodules.NimoMiniAppViewModel;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.react.miniapp.NimoMiniAppActivity;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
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
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The streamer center as the Me tab opens it: its commission row opens the commission account; its
 * gemstone row shows the streamer's gemstones and opens the gemstone account; its live-room row, for
 * a user without a live room, opens the empty page, which offers to stream; with the React engine
 * that the home page starts (a feature started on demand), its subscribers row opens the server's
 * subscribers mini app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StreamerCenterTest {

    private StandInServer server;
    /**
     * Holds every page a test builds, including the one logIn returns, so tearDown can destroy
     * each.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // No login here: each test logs in as the user it needs, a streamer or a viewer.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The shown row of the list whose item (tag) has that content key. */
    private static View row(RecyclerView list, String content) throws InterruptedException {
        // Waits until the adapter exists and has rows, since an empty list would make the loop
        // find nothing.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling binds its holder; a position off screen has no
            // holder otherwise.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A null holder means the position was not laid out; its key is then null and the loop
            // moves on.
            Object tag = holder == null ? null : holder.itemView.getTag();
            // Rows tag their view with the bean they show; the Me tab and the streamer center use
            // two bean types, and either one's content is the key.
            String key = tag instanceof ItemDataBean ? ((ItemDataBean) tag).getContent()
                    : tag instanceof AnchorCenterItemDataBean ? ((AnchorCenterItemDataBean) tag).getContent() : null;
            if (content.equals(key)) {
                return holder.itemView;
            }
        }
        // Reached only when no bound row carried the key after every position was tried.
        throw new AssertionError("no row " + content);
    }

    @Test
    public void theStreamerCentersCommissionRowOpensTheCommissionAccount() throws Exception {
        opened.add(StartSteps.logIn("1", "US", "5550177", "secret3"));
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(home);
        AppCompatActivity host = home.get();
        // A plain activity hosts the Me tab fragment, item 3 of the home pager adapter, instead of
        // the whole home page; commitNow adds it at once, so its list exists when row looks for
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(3)).commitNow();
        row(host.findViewById(R.id.rcv_mine), "me_streamer_center").performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AnchorCenterActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AnchorCenterActivity> center = Robolectric.buildActivity(AnchorCenterActivity.class, next);
        opened.add(center);
        AnchorCenterActivity page = center.setup().get();
        row(page.findViewById(R.id.rcv_anchor_center), "mine_commission").performClick();
        Intent commission = shadowOf(page).getNextStartedActivity();
        assertNotNull(commission);
        assertEquals("com.dallevex.nimo.payments.ui.CommissionAccountActivity", commission.getComponent().getClassName());
    }

    @Test
    public void aStreamersGemstoneRowShowsTheBalancesAndOpensTheGemstoneAccount() throws Exception {
        // users.json: the streamer 20001 holds 1880 red and 260 blue gemstones.
        opened.add(StartSteps.logIn("1", "US", "5550177", "secret3"));
        ActivityController<AnchorCenterActivity> center = Robolectric.buildActivity(AnchorCenterActivity.class);
        opened.add(center);
        AnchorCenterActivity page = center.setup().get();
        // The balances reach the manager asynchronously; waiting for the red count of 1880 keeps
        // the row from being read before they arrive.
        idleUntil(() -> BalanceManager.getInstance().getGemStore() == 1880);
        StartSteps.settle(3);
        View gemstone = row(page.findViewById(R.id.rcv_anchor_center), "mine_gemstone");
        TextView red = gemstone.findViewById(R.id.tv_diamond);
        TextView blue = gemstone.findViewById(R.id.tv_commission);
        // 1880 shows shortened as 1.88K; 260, under a thousand, shows as it is.
        assertEquals("1.88K", red.getText().toString());
        assertEquals("260", blue.getText().toString());
        // A height above zero also checks that the row was laid out, not only marked visible.
        assertTrue(red.isShown() && red.getHeight() > 0 && blue.isShown() && blue.getHeight() > 0);

        gemstone.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.payments.ui.OperativeAccountActivity", next.getComponent().getClassName());
    }

    @Test
    public void theHomePageStartsReactAndTheSubscribersRowOpensTheSubscribersMiniApp() throws Exception {
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        opened.add(Robolectric.buildActivity(HomeActivity.class).setup());
        // Building the home page marks React initialized; its start completes later, which the
        // listener reports.
        assertTrue(InitializerContainer.getInstance().isInitialized(Feature.react));
        // A one-element array, because the lambda may change only the contents of an effectively
        // final local.
        boolean[] started = new boolean[1];
        InitializerContainer.getInstance().getInitializer(Feature.react).addCompleteListener(() -> started[0] = true);
        idleUntil(() -> started[0]);
        assertTrue(ReactUtil.isMiniAppEnabled());

        ActivityController<AnchorCenterActivity> center = Robolectric.buildActivity(AnchorCenterActivity.class);
        opened.add(center);
        AnchorCenterActivity page = center.setup().get();
        // ViewModelProviders.of(page) gives the instance scoped to the page, so its live data
        // holds what the page loaded.
        NimoMiniAppViewModel miniApps = ViewModelProviders.of(page).get(NimoMiniAppViewModel.class);
        // The row is clicked only after the server's mini-app list includes subscribers.
        idleUntil(() -> ReactUtil.findMiniApp(miniApps.miniAppLiveData.getValue(), "subscribers") != null);

        row(page.findViewById(R.id.rcv_anchor_center), "mine_subscriber").performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NimoMiniAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLiveRoomRowOfAUserWithoutARoomOpensTheEmptyPageWhichOffersToStream() throws Exception {
        // users.json: 30002 has no live room.
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        ActivityController<AnchorCenterActivity> center = Robolectric.buildActivity(AnchorCenterActivity.class);
        opened.add(center);
        AnchorCenterActivity page = center.setup().get();
        row(page.findViewById(R.id.rcv_anchor_center), "streamer_center_live_room").performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LivingRoomEmptyActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LivingRoomEmptyActivity> empty = Robolectric.buildActivity(LivingRoomEmptyActivity.class, next);
        opened.add(empty);
        LivingRoomEmptyActivity emptyPage = empty.setup().get();
        assertEquals(View.VISIBLE, emptyPage.findViewById(R.id.rlt_no_data).getVisibility());
        Button broadcast = emptyPage.findViewById(R.id.btn_broadcast);
        assertEquals(emptyPage.getString(R.string.empty_no_live_start_stream1), broadcast.getText().toString());
        // Clears earlier starts, so the start read next comes from the button's click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        broadcast.performClick();
        // Only that some page was started is checked, not which one.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
