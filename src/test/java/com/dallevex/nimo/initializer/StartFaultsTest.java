package com.dallevex.nimo.initializer;

import android.app.Application;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.event.TaskEvent;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.mine.bean.CountryItem;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.standin.server.StandInServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the start reads on its way to the home page: the GDPR countries of the app's file
 * (RegionInitialTask's FetchGdprCountryTask) and the chip-exchange check that the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFaultsTest {

    @Test
    public void theGdprCountriesAreReadFromTheAppsFile() {
        List<CountryItem> countries = new RegionLocalModel().loadCountryList(RuntimeEnvironment.getApplication());
        List<String> codes = new ArrayList<>();
        for (CountryItem country : countries) {
            codes.add(country.getCountryCode());
        }
        assertTrue(codes.contains("DE"));
        assertFalse(codes.contains("US"));
    }

    /** Collects the exchange states that the task manager posts. */
    public static class Exchanges {
        final List<Boolean> states = new ArrayList<>();

        @Subscribe
        public void onTask(TaskEvent event) {
            if (event.getCode() == 8002) {
                states.add(event.getData());
            }
        }
    }

    @Test
    public void aGuestsChipExchangeCheckIsAnsweredNotExchanged() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // A new install has no exchange stored, but the MMKV stand-in keeps the app it was first given
        // for the whole JVM: an earlier test's user (30001, exchanged) left one, which skips the check.
        SharedPreferenceManager.remove(FragmentTaskManager.EXCHANGE_PREF_KEY, FragmentTaskManager.EXCHANGE_PREF_KEY);
        StandInServer server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // A guest's check: a session an earlier test left logged in ends, as a user logs out.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        Exchanges exchanges = new Exchanges();
        EventBusManager.register(exchanges);
        try {
            FragmentTaskManager.getInstance().requestExchangeStatus();
            idleUntil(() -> !exchanges.states.isEmpty());
            assertEquals(1, exchanges.states.size());
            assertFalse(exchanges.states.get(0));
        } finally {
            EventBusManager.unregister(exchanges);
            server.stop();
        }
    }
}
