package com.dallevex.nimo.common.webview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web browser opens the page it is given, with the day/night theme and language added. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @Test
    public void opensTheGivenPageWithThemeAndLanguageInItsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class);
        intent.putExtra("url", "https://act.streamsite.example/rank?from=home");
        intent.putExtra("title", "Rank");
        ActivityController<WebBrowserActivity> controller = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
        WebBrowserActivity activity = controller.get();

        assertNotNull(activity.webView);
        assertEquals(activity.linearLayout, activity.webView.getParent());
        Uri loaded = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("act.streamsite.example", loaded.getHost());
        assertEquals("/rank", loaded.getPath());
        assertEquals("home", loaded.getQueryParameter("from"));
        assertEquals("1", loaded.getQueryParameter("_theme"));
        assertTrue(loaded.getQueryParameters("_lang").size() >= 1);
        View title = activity.findViewById(R.id.title_text_view);
        assertNotNull(title);
        controller.pause().stop().destroy();
    }
}
