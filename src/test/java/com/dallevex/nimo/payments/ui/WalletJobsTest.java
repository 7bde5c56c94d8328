/*
 * Runs the wallet screens end to end for users.json 30002 against a StandInServer started from the
 * default data folder: an unpaid diamond purchase, the account and royal-expiry records, diamonds
 * exchanged for coins, a royal package above the user's level, and the commission and gemstone
 * accounts with their detail pages. Each test opens real activities through open, which keeps
 * their controllers in opened so that tearDown can close them before stopping the server and
 * resetting the store. Results are checked both on screen and in server.data(), so a purchase or
 * exchange is judged by the balances the server holds. items and shownRows let the list checks
 * count records and confirm that the rows are laid out on screen.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailPagerAdapter;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.payments.ui.widget.RoyalTipsDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's jobs for a logged-in user (users.json 30002: 75 diamonds, 400 coins, royal level 3
 * and records in wallet.json): the banner, a package bought and canceled in the store, the
 * account records, the royal diamonds about to expire, and diamonds exchanged for coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobsTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Reset before logging in, so no SKU or pay setting from an earlier test stays in the
        // store.
        PlayStoreStandIn.reset();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // 30002 logs in with its phone; the commission withdraw test relies on the bound phone
        // this leaves in the session.
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    /** The screens a test opened, closed after it (the purchase service keeps their listeners till then). */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so it has already started its
        // loads when it is returned; the controller is kept for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Each screen a test opened goes through pause, stop and destroy before the server is
            // stopped.
            controller.pause().stop().destroy();
        }
        server.stop();
        PlayStoreStandIn.reset();
    }

    /** The items of the screen's first record list (the page in front). */
    private static int items(Activity screen) {
        // Starts at the decor view, so the content and every pager page inside it are searched.
        return items(screen.getWindow().getDecorView());
    }

    /**
     * Searches depth first in child order, and the first SnapPlayRecyclerView found decides the
     * result. For example, a pager whose first laid-out page holds a list of 2 items returns 2,
     * even if a later page holds 5. It returns -1 when there is no such list or its adapter is not
     * set yet; 0 means the list is there but empty.
     */
    private static int items(View view) {
        if (view instanceof SnapPlayRecyclerView) {
            RecyclerView.Adapter<?> adapter = ((SnapPlayRecyclerView) view).getRecycleViewAdapter();
            return adapter == null ? -1 : adapter.getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int count = items(((ViewGroup) view).getChildAt(i));
                // Only a non-negative count ends the search; a subtree without the list returns
                // -1, and the loop moves on to the next child.
                if (count >= 0) {
                    return count;
                }
            }
        }
        return -1;
    }

    @Test
    public void theWalletShowsItsBannerAndKnowsTheRoyalLevel() throws Exception {
        // With a null intent the wallet opens on its default page.
        UserAccountActivity wallet = open(UserAccountActivity.class, null);
        View banner = wallet.findViewById(R.id.view_banner);
        // The wait covers both the banner and the royal level loaded from the server.
        idleUntil(() -> banner.getVisibility() == View.VISIBLE && UserRoyalMgr.getInstance().getRoyalLevel() == 3);

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, UserRoyalMgr.getInstance().getRoyalLevel());
    }

    @Test
    public void aPackageTheUserDoesNotPayForIsOrderedButNotConsumed() throws Exception {
        // The store lists the package; the user leaves the store's payment sheet without paying.
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_60", BillingClient.SkuType.INAPP, 990_000L, "USD");
        // false makes the next payment sheet end unpaid; the screen then shows a toast starting
        // with "[response code]:1".
        PlayStoreStandIn.setPayNextFlow(false);
        UserAccountActivity wallet = open(UserAccountActivity.class, null);
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && !grid.getData().isEmpty() && grid.getChildCount() > 0);
        // Called before each tap that must start a purchase or an exchange in these tests.
        StartSteps.freeLock();
        // Clearing toasts first means the wait below can only end on a toast from this purchase.
        ShadowToast.reset();
        grid.getChildAt(0).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.getTextOfLatestToast().startsWith("[response code]:1"));
        // No consumed token and an unchanged 75 diamonds on the server: the order was made but
        // nothing was credited.
        assertTrue(PlayStoreStandIn.getConsumedTokens().isEmpty());
        assertEquals(75L, server.data().user(30002).diamonds);
    }

    @Test
    public void theRecordsListTheAccountsJournalAndTheRoyalDiamondsAboutToExpire() throws Exception {
        Intent intent = new Intent().putExtra("accountType", 0);
        ChargeAccountDetailsActivity records = open(ChargeAccountDetailsActivity.class, intent);
        // The diamond account's records: the two of wallet.json, newest first, shown under the tabs;
        // the empty chips tab's notice stays on its own page, nothing lies over the screen.
        idleUntil(() -> items(records) == 2);
        assertEquals(2, items(records));
        // The diamond page is the pager adapter's fragment 0; its rows are checked to sit under
        // the tab strip.
        AbsAccountDetailsFragment diamonds = ((AccountDetailPagerAdapter) records.accountDetailPager.getAdapter()).getFragment(0);
        assertEquals(2, shownRows(diamonds.mDetailsList, records.accountDetailTab, R.id.title));
        // A single child in android.R.id.content is how the test checks that no view was laid over
        // the screen.
        assertEquals(1, ((ViewGroup) records.findViewById(android.R.id.content)).getChildCount());

        ChargeUpcomingActivity upcoming = open(ChargeUpcomingActivity.class, null);
        // Two lots of royal diamonds expire later; the third has expired.
        idleUntil(() -> items(upcoming) == 2);
        assertEquals(2, items(upcoming));
        // Here the rows are found by tv_time and must sit below the title bar.
        assertEquals(2, shownRows(upcoming.mDetailsList, upcoming.findViewById(R.id.title_text_view), R.id.tv_time));
    }

    /** The list's rows (those holding rowText) as shown: each visible with a height, below the view above. */
    private static int shownRows(RecyclerView list, View above, int rowText) {
        // Running the looper first lets the list lay itself out, so the row positions and heights
        // read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] aboveAt = new int[2];
        above.getLocationInWindow(aboveAt);
        int rows = 0;
        // Only the list's attached children are checked, and children without rowText are skipped
        // and not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(rowText) == null) {
                continue;
            }
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("row " + i + " is not shown", row.isShown() && row.getHeight() > 0);
            // A row must start at or below the bottom of the view above; for example, with the
            // view above at y 100 and 48 high, each row must start at y 148 or lower.
            assertTrue("row " + i + " is not under " + above, at[1] >= aboveAt[1] + above.getHeight());
            // The row's bottom edge must lie within the root view's height.
            assertTrue("row " + i + " is off the screen", at[1] + row.getHeight() <= list.getRootView().getHeight());
            rows++;
        }
        return rows;
    }

    /** The row of a list item, as the list lays it out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder through the adapter instead of taking a laid-out child,
        // so the row exists whether or not the list has laid that position out; the view is not
        // attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void diamondsAreExchangedForCoinsByPackageAndAShortBalanceIsRefused() throws Exception {
        // The exchange page (no screen of this build opens it) in the wallet.
        UserAccountActivity wallet = open(UserAccountActivity.class, null);
        ExchangeCoinFragment exchange = new ExchangeCoinFragment();
        // commitNow adds the fragment at once, so getView is not null on the next line.
        wallet.getSupportFragmentManager().beginTransaction().add(android.R.id.content, exchange).commitNow();
        RecyclerView packages = exchange.getView().findViewById(R.id.rcv_list);
        idleUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3);
        assertEquals(3, packages.getAdapter().getItemCount());

        // 10 diamonds for 10 coins: confirmed, taken and given in the stand-in's store.
        row(packages, 0).findViewById(R.id.tv_src_amount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The wait is on the coins reaching 400 + 10 = 410; the diamonds then read 75 - 10 = 65.
        idleUntil(() -> server.data().user(30002).coins == 410);
        assertEquals(65L, server.data().user(30002).diamonds);
        assertEquals(410L, server.data().user(30002).coins);

        // 100 diamonds: more than the 65 left, so the server refuses and the page says why.
        StartSteps.freeLock();
        ShadowToast.reset();
        // Row 2 is the 100-diamond package: 100 is more than the 65 left, so the server answers
        // with 12016 and the diamonds stay at 65.
        row(packages, 2).findViewById(R.id.tv_src_amount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.getTextOfLatestToast().startsWith("[response code]:12016"));
        assertEquals(65L, server.data().user(30002).diamonds);
    }

    @Test
    public void aRoyalPackageAboveTheUsersRoyalLevelIsNotBought() throws Exception {
        UserAccountActivity wallet = open(UserAccountActivity.class, null);
        idleUntil(() -> UserRoyalMgr.getInstance().getRoyalLevel() == 3);
        // The user turns to the royal diamond tab.
        ((androidx.viewpager.widget.ViewPager) wallet.findViewById(R.id.pager_account)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RDiamondAccountFragment royal = null;
        // The loop does not stop at a match, so the last RDiamondAccountFragment in the list is
        // the one kept.
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RDiamondAccountFragment) {
                royal = (RDiamondAccountFragment) fragment;
            }
        }
        assertNotNull(royal);
        ChargePkgGridView grid = royal.getView().findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 2 && grid.getChildCount() == 2);
        // The second royal package asks for level 4, one above the user's level 3.
        assertEquals(4, grid.getData().get(1).getRoyalLevel());

        // Level 3 asks for a level-4 package: the royal tips come up instead of a purchase.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tips dialog is looked for in the royal page's child manager first, then in the
        // activity's manager.
        Fragment tips = royal.getChildFragmentManager().findFragmentByTag(RoyalTipsDialog.class.getName());
        if (tips == null) {
            tips = wallet.getSupportFragmentManager().findFragmentByTag(RoyalTipsDialog.class.getName());
        }
        assertNotNull(tips);
        // An unchanged 75 diamonds confirms that nothing was bought.
        assertEquals(75L, server.data().user(30002).diamonds);
    }

    @Test
    public void withdrawingTheCommissionWithABoundPhoneOpensThePayoutPage() throws Exception {
        // The user logged in with his phone, so his account has a bound phone.
        assertTrue(UserMgr.getInstance().getUserInfo().mobileMask.length() > 0);
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        // With a bound phone, the withdraw button opens the payout web page instead of the bind
        // page.
        commission.findViewById(R.id.py_commission_btn).performClick();

        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.common.webview.WebBrowserActivity", next.getComponent().getClassName());
    }

    @Test
    public void theCommissionAccountShowsTheWalletsBalance() throws Exception {
        // commission.json: 12.5 + 40 in, 5 out.
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        TextView balance = commission.findViewById(R.id.account_coin_layout).findViewById(R.id.account_balance);
        // The expected text uses the app's own format resource with 12.5 + 40 - 5 = 47.5, so the
        // number is formatted the same way the screen formats it.
        String shown = String.format(commission.getString(R.string.payment_commission_unit), 47.5);
        idleUntil(() -> shown.contentEquals(balance.getText()));
        assertEquals(shown, balance.getText().toString());
    }

    @Test
    public void theConversionTipOpensTheMonthsConversion() throws Exception {
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        // The wait holds until status_layout can be found in the screen.
        idleUntil(() -> commission.findViewById(R.id.status_layout) != null);
        View tip = commission.findViewById(R.id.status_layout);
        // The conversion income shows with two decimals, 12.5 as "+12.50".
        assertEquals("+12.50", ((TextView) tip.findViewById(R.id.income_amount)).getText().toString());
        tip.performClick();
        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CommissionConvertDetailsActivity.class.getName(), next.getComponent().getClassName());

        // commission.json's conversion: 1250.7 gems and 40 blue ones gave 12.5 dollars.
        CommissionConvertDetailsActivity details = open(CommissionConvertDetailsActivity.class, next);
        TextView status = details.findViewById(R.id.commission_status);
        // The wait ends once the status shows the pay_convert_success text.
        idleUntil(() -> details.getString(R.string.pay_convert_success).contentEquals(status.getText()));
        // 1250.7 gems show as "-1250": the fraction is cut off, not rounded up to 1251.
        assertEquals("-1250", ((TextView) details.findViewById(R.id.gem_count)).getText().toString());
        assertEquals("-40", ((TextView) details.findViewById(R.id.operative_count)).getText().toString());
        assertEquals("+12.50", ((TextView) details.findViewById(R.id.usd_count)).getText().toString());
    }

    @Test
    public void theGemstoneAccountsConversionTipOpensTheConversion() throws Exception {
        OperativeAccountActivity account = open(OperativeAccountActivity.class, null);
        idleUntil(() -> account.findViewById(R.id.status_layout) != null);
        View tip = account.findViewById(R.id.status_layout);
        assertEquals("+12.50", ((TextView) tip.findViewById(R.id.income_amount)).getText().toString());
        tip.performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull(next);
        // The gemstone account's tip opens the same conversion page as the commission account's
        // tip.
        assertEquals(CommissionConvertDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCommissionDetailsListThisMonthsRecordsAndTheirSum() throws Exception {
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        commission.findViewById(R.id.look_details).performClick();
        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CommissionV4DetailActivity.class.getName(), next.getComponent().getClassName());

        // commission.json: this month's two records (12.5 in, 5 out), newest first; last year's is
        // left out. The month's sum shows in whole dollars.
        CommissionV4DetailActivity details = open(CommissionV4DetailActivity.class, next);
        TextView total = details.findViewById(R.id.total_text);
        // The month's sum is 12.5 - 5 = 7.5, and it shows as "7", with the fraction cut off.
        idleUntil(() -> items(details) == 2 && "7".contentEquals(total.getText()));
        assertEquals(2, items(details));
        assertEquals("7", total.getText().toString());
    }

    @Test
    public void theGemstoneAccountShowsBothBalancesAndItsRedDetailsListThisMonthsGifts() throws Exception {
        // The commission account's closing notice (the withdraw switch shows it unless its config
        // says otherwise) leads to the gemstones.
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        // The notice is visible without any config set.
        assertEquals(View.VISIBLE, commission.findViewById(R.id.notify_panel).getVisibility());
        commission.findViewById(R.id.tv_jump).performClick();
        Intent gemstones = shadowOf(commission).getNextStartedActivity();
        assertNotNull(gemstones);
        assertEquals(OperativeAccountActivity.class.getName(), gemstones.getComponent().getClassName());
        OperativeAccountActivity account = open(OperativeAccountActivity.class, gemstones);
        GemstoneOperativeFragment cards = null;
        // The gemstone fragment is found among the activity's fragments; the last match is kept.
        for (Fragment fragment : account.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GemstoneOperativeFragment) {
                cards = (GemstoneOperativeFragment) fragment;
            }
        }
        assertNotNull(cards);
        View red = cards.getView().findViewById(R.id.account_streamer_gemstone_layout);
        TextView redBalance = red.findViewById(R.id.account_balance);
        TextView blueBalance = cards.getView().findViewById(R.id.account_streamer_operative_layout)
                .findViewById(R.id.account_balance);
        // users.json: 1250 red and 300 blue gemstones.
        idleUntil(() -> "1250".contentEquals(redBalance.getText()) && "300".contentEquals(blueBalance.getText()));
        assertEquals("1250", redBalance.getText().toString());
        assertEquals("300", blueBalance.getText().toString());

        red.findViewById(R.id.look_details).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull(next);
        // The red card's details link opens the red gemstone details.
        assertEquals(RedGemstoneDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Its first page: this month's two gift records (the dividend is on the second page).
        RedGemstoneDetailsActivity details = open(RedGemstoneDetailsActivity.class, next);
        idleUntil(() -> items(details) == 2);
        assertEquals(2, items(details));
    }

    @Test
    public void theAllAccountsDetailsOpenOnTheCommissionRecords() throws Exception {
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, null);
        commission.findViewById(R.id.go_to_detail).performClick();
        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MultiAccountDetailsActivity.class.getName(), next.getComponent().getClassName());

        // Its first page is the commission's: this month's two records of commission.json.
        MultiAccountDetailsActivity details = open(MultiAccountDetailsActivity.class, next);
        // The wait holds until the first page lists the two commission records.
        idleUntil(() -> items(details) == 2);
        assertEquals(2, items(details));
    }

    @Test
    public void theBlueDetailsListTheMonthsOperativeRecordsInTwoTabsForAUserOffTheWhiteList() throws Exception {
        OperativeAccountActivity account = open(OperativeAccountActivity.class, null);
        GemstoneOperativeFragment cards = null;
        for (Fragment fragment : account.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GemstoneOperativeFragment) {
                cards = (GemstoneOperativeFragment) fragment;
            }
        }
        assertNotNull(cards);
        cards.getView().findViewById(R.id.account_streamer_operative_layout).findViewById(R.id.look_details).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BlueGemstoneDetailsActivity.class.getName(), next.getComponent().getClassName());

        // commission.json: one blue record this month; 30002 is not on the blue white list, so two tabs.
        BlueGemstoneDetailsActivity details = open(BlueGemstoneDetailsActivity.class, next);
        androidx.viewpager.widget.ViewPager pager = details.findViewById(R.id.pager_account);
        // The wait covers both the single record and the pager's adapter, so the tab count is read
        // only after the adapter is set.
        idleUntil(() -> items(details) == 1 && pager.getAdapter() != null);
        assertEquals(1, items(details));
        // Two tabs are shown because 30002 is not on the blue white list.
        assertEquals(2, pager.getAdapter().getCount());
    }
}
