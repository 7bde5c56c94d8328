/*
 * Runs UpdateManager.checkUpdate twice under Robolectric with the same config. In the first run no
 * downloads provider package is installed, and the test expects an app-details settings screen and
 * an empty shadow DownloadManager. In the second run a PackageInfo with that provider's package
 * name is installed first, and the test expects exactly one queued request whose uri is APK_URL.
 * AppProvider is initialised with the test application before each test, and every test builds a
 * fresh config through config().
 */
package com.dallevex.nimo.common.update;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;

import com.dallevex.nimo.common.update.manager.UpdateConfig;
import com.dallevex.nimo.common.update.manager.UpdateManager;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app update download: without the system download component the user is sent to its
 * settings and nothing is queued; with it, the apk of the given url is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UpdateManagerTest {

    /**
     * Compared as a parsed Uri with the queued request's uri, so the download must be queued with
     * exactly this url.
     */
    private static final String APK_URL = "https://download.streaming.example/app.apk";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before every checkUpdate call; Robolectric gives each test a new application, so
        // setting it once would not carry over.
        AppProvider.init(app);
    }

    /**
     * Only the download url is asserted on; the other builder fields just complete the config.
     */
    private UpdateConfig config() {
        return new UpdateConfig.Builder(app)
                .setTitle("App")
                .setDescription("Downloading the update package")
                .setDownloadUrl(APK_URL)
                .setFileName("App.apk")
                .setShowNotification(true)
                .build();
    }

    private ShadowDownloadManager downloads() {
        // The shadow records enqueued requests instead of downloading, which lets the tests count
        // and inspect them.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void withoutTheDownloadComponentItsSettingsOpenAndNothingIsQueued() {
        // No downloads package is installed in this test, so checkUpdate has to take the settings
        // path.
        UpdateManager.getInstance().checkUpdate(config());

        Intent next = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, hence the null check
        // before reading the action.
        assertNotNull(next);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // Zero requests shows that the settings branch does not also enqueue the download.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void theApkOfTheUrlIsQueued() {
        PackageInfo downloadsPackage = new PackageInfo();
        downloadsPackage.packageName = "com.android.providers.downloads";
        // Installing a package under the downloads provider's name is what lets checkUpdate treat
        // the download component as present.
        shadowOf(app.getPackageManager()).installPackage(downloadsPackage);

        UpdateManager.getInstance().checkUpdate(config());

        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = null;
        // The shadow's request id is not asserted, so ids 0 and 1 are probed and the loop stops at
        // the first non-null request.
        for (long id = 0; id <= 1 && request == null; id++) {
            request = downloads().getRequest(id);
        }
        assertNotNull(request);
        assertEquals(Uri.parse(APK_URL), shadowOf(request).getUri());
    }
}
