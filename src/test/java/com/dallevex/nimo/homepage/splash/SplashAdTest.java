package com.dallevex.nimo.homepage.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.SlotAd;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.event.SplashAdDownloadSuccess;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.splash.model.LocalAdConfigList;
import com.dallevex.nimo.homepage.util.AdUrlDispatcher;
import com.dallevex.nimo.homepage.ui.controller.SplashController;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.standin.server.StandInServer;

import org.greenrobot.eventbus.Subscribe;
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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash ad of the evening data (ads.json): from the second day the splash shows it, and a
 * tap on it opens its page (its sdkConf's destUrl) in the app's browser. The downloaded ad is kept
 * for the next start, also when the splash that asked again is gone before its download ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashAdTest {

    private static final String IMAGE = "https://ad.live.example/ads/night-sale.img";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void aTapOnTheSecondDaysSplashAdOpensItsPage() throws Exception {
        // A phone that started the app first two days ago.
        SharedPreferenceManager.putLong("home_preference", "first_in_time",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        StartSteps.startProviders();
        // The splash's own controller, as SplashActivity runs it once the app has started (a gate
        // that a JVM of many tests may hold shut): it asks for the ad and shows what it chose.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SplashController controller = new SplashController();
        SplashController.SplashResult[] shown = new SplashController.SplashResult[1];
        controller.start(host, result -> {
            shown[0] = result;
            return Unit.INSTANCE;
        });
        // It waits 1200 ms of its clock for the ad, a clock that idleUntil moves while the app rests.
        idleUntil(() -> shown[0] != null);
        assertNotNull(shown[0]);
        assertEquals(2, shown[0].getSplashType());

        // The tap on the ad (SplashActivity's listener on its picture) routes to its page.
        Uri[] page = new Uri[1];
        controller.routeTo(shown[0].getSplashType(), 1, uri -> {
            page[0] = uri;
            return Unit.INSTANCE;
        });
        idleUntil(() -> page[0] != null);
        controller.stop();
        assertNotNull(page[0]);

        // Home dispatches the uri that the splash hands it: the app's browser opens the page.
        assertTrue(new PageDispatcher.Builder().with(host).build().dispatch(page[0]));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        StartSteps.serveBoundService();
        ActivityController<WebBrowserActivity> browser = Robolectric.buildActivity(WebBrowserActivity.class, next).setup();
        WebView web = (WebView) ((ViewGroup) browser.get().findViewById(R.id.web)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("act.live.example", loaded.getHost());
        assertEquals("/night-sale.html", loaded.getPath());
        browser.pause().stop().destroy();
    }

    @Test
    public void anAdsWebLinkReachesTheBrowserWithAllItsParameters() {
        String link = "https://act.live.example/night-sale.html?from=splash&day=2";

        Uri inner = Uri.parse(AdUrlDispatcher.parseUrl(link));

        assertEquals(link, inner.getQueryParameter("url"));
    }

    /** The io threads as a queue of tasks that the test runs. */
    private final Deque<Runnable> io = new ArrayDeque<>();
    private boolean downloaded;

    @Subscribe
    public void onAd(SplashAdDownloadSuccess event) {
        downloaded |= event.type == 2;
    }

    @Test
    public void anAdDownloadedAfterTheSplashLeftIsKept() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        EventBusManager.register(this);
        SlotAd slot = new SlotAd();
        slot.ads = new ArrayList<>(Collections.singletonList(new Ad("ad-71", IMAGE, "")));
        ArrayList<SlotAd> ads = new ArrayList<>(Collections.singletonList(slot));
        SplashAdDownLoadHelper helper = new SplashAdDownLoadHelper();

        // The first ask downloads the picture; its success asks to keep it.
        helper.loadAds(ads, true);
        while (!downloaded && !io.isEmpty()) {
            io.poll().run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The splash asks again and leaves before that ask's work runs.
        helper.loadAds(ads, true);
        helper.release();
        while (!io.isEmpty()) {
            io.poll().run();
        }
        EventBusManager.unregister(this);

        LocalAdConfigList kept = new JsonPreference<>(null, SplashAdDownLoadHelper.configListKey,
                LocalAdConfigList.class).getValue();
        assertNotNull(kept);
        assertEquals(IMAGE, kept.getLocalAdConfigList().get(0).imageUrl);
    }
}
