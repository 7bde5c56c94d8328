package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.config.AppConfig;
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

import com.dallevex.nimo.StartSteps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's help and feedback pages (users.json 30002 logged in), opened as its rows open them:
 * the help page loads the customer service page and, once it has loaded, hands the page the user
 * (callFromJava); a page of it ending in "feedback" opens the feedback page, which loads the
 * feedback address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HelpAndFeedbackTest {

    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private static WebView webViewOf(android.app.Activity page) {
        ViewGroup frame = page.findViewById(R.id.fl_container);
        return (WebView) frame.getChildAt(0);
    }

    @Test
    public void theHelpPageHandsTheUserToTheServicePage() throws Exception {
        ActivityController<NewCustomerSystemActivity> help = Robolectric.buildActivity(NewCustomerSystemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCustomerSystemActivity.class)).setup();
        opened.add(help);
        WebView web = webViewOf(help.get());
        String service = AppConfig.customerServiceUrl.getValue();
        assertEquals(service, shadowOf(web).getLastLoadedUrl());

        // The engine reports the page loaded; the page gets the user's id, name and session.
        shadowOf(web).getWebViewClient().onPageFinished(web, service);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertNotNull(js);
        assertTrue(js.startsWith("javascript:callFromJava('30002',"));
        assertTrue(js.contains("'Viewer Two'"));

        // A page ending in "feedback" opens the feedback page, which loads the feedback address.
        shadowOf(web).getWebViewClient().onPageFinished(web, service + "/feedback");
        Intent next = shadowOf(help.get()).getNextStartedActivity();
        assertEquals(CustomerSystemFeedBackActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CustomerSystemFeedBackActivity> feedback =
                Robolectric.buildActivity(CustomerSystemFeedBackActivity.class, next).setup();
        opened.add(feedback);
        assertEquals(AppConfig.feedbackUrl.getValue(), shadowOf(webViewOf(feedback.get())).getLastLoadedUrl());
    }

    @Test
    public void theHelpPagesFileInputOpensThePicker() throws Exception {
        ActivityController<NewCustomerSystemActivity> help = Robolectric.buildActivity(NewCustomerSystemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCustomerSystemActivity.class)).setup();
        opened.add(help);
        WebView web = webViewOf(help.get());
        // The page's image input, on Android 15: no storage permission is asked (none is granted).
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        Intent picker = shadowOf(help.get()).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
    }
}
