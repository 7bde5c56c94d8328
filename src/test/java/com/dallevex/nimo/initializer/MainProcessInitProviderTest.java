package com.dallevex.nimo.initializer;

import android.app.Application;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The other processes ask the main one, through MainProcessInitProvider, whether it has started,
 * whether it is in the background and which room it shows (MultiProcessInvoker).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainProcessInitProviderTest {

    @After
    public void tearDown() {
        AppProvider.initFailed = false;
        NiMoApplication.inBackground = true;
    }

    @Test
    public void otherProcessesReadTheMainProcessStateThroughIt() {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // A failed start registers no feature, so no start runs here.
        AppProvider.initFailed = true;
        Robolectric.setupContentProvider(MainProcessInitProvider.class, AppProvider.getPackageName2() + ".MainProcessInitProvider");
        LivingRoomManager.getInstance().setRoomInfo(42L, 7L);
        NiMoApplication.inBackground = false;

        assertTrue(MultiProcessInvoker.isProviderCalled());
        assertFalse(MultiProcessInvoker.isBackground());
        assertEquals(42L, MultiProcessInvoker.getCurrentRoomId());
        assertEquals(7L, MultiProcessInvoker.getCurrentAnchorId());
    }
}
