/*
 * Stores a UDB login in UserMgr, builds a TokenLoginRequest and reads the map its toMap returns.
 * The map is checked again after UserMgr is cleared. UserMgr is a shared singleton, so setUp
 * clears it before the test.
 */
package com.dallevex.nimo.login.server;

import android.app.Application;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.TokenLoginRequest;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The account server's login (registerOrLogin) carries the UDB session stored by the last UDB
 * login; with none stored it carries no session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRequestSessionTest {

    @Before
    public void setUp() {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // Without this, a login stored by an earlier test in the same JVM could end up in the map.
        UserMgr.getInstance().clear();
    }

    @Test
    public void loginToTheAccountServerCarriesTheStoredUdbSession() {
        AppLoginData stored = new AppLoginData();
        stored.uid = 42L;
        stored.cookie = new Cookie();
        stored.cookie.biztoken = "token-42";
        UserMgr.getInstance().setLocalLoginData(stored);
        TokenLoginRequest request = new TokenLoginRequest();
        request.accountType = 0;

        // The session values are not set on the request; they come from UserMgr's stored login
        // when toMap runs.
        Map<String, Object> params = request.toMap();

        assertEquals("token-42", params.get("bizToken"));
        // assertEquals(Object, Object) compares a boxed Long, so the map must hold 42 as a Long
        // and not an Integer.
        assertEquals(42L, params.get("udbUserId"));
        assertEquals("aos", params.get("udbDeviceType"));
        assertEquals(0, params.get("accountType"));

        UserMgr.getInstance().clear();
        // The request is built after the clear, so its map has no stored login to read.
        Map<String, Object> anonymous = new TokenLoginRequest().toMap();
        assertFalse(anonymous.containsKey("bizToken"));
        assertFalse(anonymous.containsKey("udbUserId"));
    }
}
