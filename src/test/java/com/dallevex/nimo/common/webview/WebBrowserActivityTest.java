/*
 * Launches WebBrowserActivity with url and title extras and checks what it does with them. The
 * loaded url keeps its host, path and query and gains _theme and _lang parameters. The activity
 * binds the main-process service, whose web binder answers bridge calls, and a finished
 * login-redirect page closes the activity. Camera and storage permissions lead to a gallery pick
 * for the page's file chooser. setUp makes the bound service available before any activity is
 * built, because the activity binds while it starts. The tests read the activity's webView and
 * linearLayout fields directly.
 */
package com.dallevex.nimo.common.webview;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.IWebBinder;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.web.manager.WebBinderManager;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.login.manager.UserMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web browser opens the page it is given, with the day/night theme and language added, and
 * binds the main process's service for its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    /**
     * Has to run before buildActivity, or the bind the activity makes during setup would find no
     * service.
     */
    @Before
    public void setUp() {
        // The browser binds the main process's service, as a phone serves it.
        StartSteps.serveBoundService();
    }

    @Test
    public void opensTheGivenPageWithThemeAndLanguageInItsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class);
        intent.putExtra("url", "https://act.streamsite.example/rank?from=home");
        intent.putExtra("title", "Rank");
        // setup() runs create, start and resume, so the page has been loaded by the time the web
        // view is inspected.
        ActivityController<WebBrowserActivity> controller = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
        WebBrowserActivity activity = controller.get();

        assertNotNull(activity.webView);
        // The web view must be placed inside linearLayout, not merely created.
        assertEquals(activity.linearLayout, activity.webView.getParent());
        Uri loaded = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("act.streamsite.example", loaded.getHost());
        assertEquals("/rank", loaded.getPath());
        assertEquals("home", loaded.getQueryParameter("from"));
        // _theme is read from NightShiftManager at assert time: "2" in night mode, "1" otherwise.
        // _lang only has to appear at least once.
        assertEquals(NightShiftManager.getInstance().isNightMode() ? "2" : "1", loaded.getQueryParameter("_theme"));
        assertTrue(loaded.getQueryParameters("_lang").size() >= 1);
        View title = activity.findViewById(R.id.title_text_view);
        assertNotNull(title);
        // Ends the activity through pause, stop and destroy, so its lifecycle teardown runs before
        // the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theBrowserBindsTheMainProcessServiceAndACallOverItsBinderRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebBrowserActivity.class);
        intent.putExtra("url", "https://act.streamsite.example/rank");
        ActivityController<WebBrowserActivity> controller = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
        // The bind completes on the looper, so the test idles until a connection is recorded and
        // WebBinderManager holds a binder.
        StartSteps.idleUntil(() -> !shadowOf(app).getBoundServiceConnections().isEmpty()
                && WebBinderManager.getInstance().fetchBinder() != null);
        IWebBinder web = IWebBinder.Stub.asInterface(WebBinderManager.getInstance().fetchBinder());
        // isAppLogin answers with the login state as a string, so the expected value comes from
        // UserMgr, and the test holds whether or not a user is logged in.
        assertEquals(String.valueOf(UserMgr.getInstance().isLogin()), web.runWithCallback("isAppLogin", "cb1", "", null));
        controller.pause().stop().destroy();
    }

    @Test
    public void theLoginRedirectPageWithoutACookieClosesTheBrowser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class);
        intent.putExtra("url", UdbConstant.LOGIN_REDIRECT_URL);
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();

        // onPageFinished is called by hand for the login redirect url; this test sets no cookie,
        // so the activity is expected to finish.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, UdbConstant.LOGIN_REDIRECT_URL);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPhotoPermissionsOpenTheGalleryForTheFileChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class);
        intent.putExtra("url", "https://act.streamsite.example/appeal");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "GalleryActivity";
        // The shadow package manager resolves no intent unless told to, so a gallery activity is
        // registered for ACTION_PICK on external images.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(gallery, info);

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionCompat.handleActivityPermissions(activity, permissions);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Neither permission is granted yet, so both must be requested, and the shadow records
        // that request.
        assertEquals(2, request.requestedPermissions.length);

        // Both permissions are answered as granted with the recorded request code, as the user's
        // consent would be.
        activity.onRequestPermissionsResult(request.requestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // The gallery pick is expected to be started for result with request code 7001.
        assertEquals(7001, started.requestCode);
    }

    @Test
    public void photoPermissionsAlreadyHeldOpenTheGalleryWithoutAsking() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebBrowserActivity.class);
        intent.putExtra("url", "https://act.streamsite.example/appeal");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "GalleryActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(gallery, info);
        // Both permissions are granted on the application beforehand, so no
        // onRequestPermissionsResult call is made, and the gallery must start straight from
        // handleActivityPermissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        PermissionCompat.handleActivityPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(7001, started.requestCode);
    }
}
