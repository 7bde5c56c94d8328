/*
 * Works on the UserMgr singleton, which every test in the JVM shares, so setUp clears it before
 * each test. storedLogin builds a UDB login whose token, version, mask and name the saved user is
 * expected to copy. The last test checks a fresh LoginStateObservable against UserMgr's login
 * data: when observers are told, which repeats are dropped, and what a late observer gets.
 */
package com.dallevex.nimo.login.manager;

import android.app.Application;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account session that UserMgr keeps: the stored UDB login, the user saved on login, log out,
 * and the login state that observers are told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionTest {

    @Before
    public void setUp() {
        // AppProvider is set up before UserMgr is used.
        AppProvider.init(RuntimeEnvironment.getApplication());
        UserMgr.getInstance().clear();
        // Clearing the login data too leaves no account id, which the observer test's first step
        // relies on.
        UserMgr.getInstance().setLoginData(null);
    }

    /**
     * For uid 42 this gives token "biz-42", version "3", mask "0062****1234" and name "stored
     * name".
     */
    private static AppLoginData storedLogin(long uid) {
        AppLoginData data = new AppLoginData();
        data.uid = uid;
        data.cookie = new Cookie();
        data.cookie.biztoken = "biz-" + uid;
        data.cookie.version = "3";
        data.mobileMask = "0062****1234";
        data.nickname = "stored name";
        return data;
    }

    @Test
    public void savedUserTakesTokenAndMaskFromTheStoredLogin() {
        // The stored login's uid 42 matches the udbUserId given below.
        UserMgr.getInstance().setLocalLoginData(storedLogin(42L));
        UserInfo info = new UserInfo();
        info.udbUserId = 42L;
        info.userId = 7L;
        // An empty name, so the assert below shows that the stored name is kept.
        info.nickName = "";

        UserMgr.getInstance().saveUserInfo(info);

        UserInfo saved = UserMgr.getInstance().getUserInfo();
        assertTrue(UserMgr.getInstance().isLoggedIn());
        assertEquals("biz-42", saved.bizToken);
        assertEquals("3", saved.version);
        assertEquals("0062****1234", saved.mobileMask);
        // an empty name from the server keeps the stored one
        assertEquals("stored name", saved.nickName);
        assertEquals(42L, UserMgr.getInstance().getCurrentUdbUserId());
        // getUid gives 42, the UDB id, and not the userId 7 set on the info.
        assertEquals(42L, UserMgr.getInstance().getUid());
    }

    @Test
    public void clearForgetsTheUserAndBothStoredLogins() {
        UserMgr.getInstance().setLocalLoginData(storedLogin(42L));
        // An anonymous login (uid 9) is stored as well, so the asserts show that clear drops both.
        UserMgr.getInstance().setAnonymityLoginData(storedLogin(9L));
        UserInfo info = new UserInfo();
        info.udbUserId = 42L;
        UserMgr.getInstance().saveUserInfo(info);

        UserMgr.getInstance().clear();

        assertFalse(UserMgr.getInstance().isLogin());
        assertNull(UserMgr.getInstance().getLocalLoginData());
        assertNull(UserMgr.getInstance().getAnonymityLoginData());
        // -1 is the UDB user id once no user is left.
        assertEquals(-1L, UserMgr.getInstance().getUdbUserId());
    }

    @Test
    public void observersSeeALoginStateOnlyWhileAnAccountIdIsKnown() {
        // A new observable, so earlier notifications from the shared UserMgr do not show up in
        // seen.
        LoginStateObservable observable = LoginStateObservable.create();
        final List<Integer> seen = new ArrayList<>();
        observable.addObserver(new LoginStateObserver() {
            @Override
            public void onLoginStateChanged(int loginState) {
                seen.add(loginState);
            }
        });

        // no user and no login data: a login state counts as logged out, which it already was
        observable.setLoginState(2);
        // With no account id no observer is called; the state already counts as logged out.
        assertEquals(Arrays.asList(), seen);

        AppLoginData anonymous = new AppLoginData();
        anonymous.uid = 9L;
        UserMgr.getInstance().setLoginData(anonymous);
        observable.setLoginState(2);
        observable.setLoginState(2);
        // Two equal states in a row give one call: a repeat of the current state is not sent.
        assertEquals(Arrays.asList(2), seen);

        // an observer added later is told the current state at once
        final List<Integer> late = new ArrayList<>();
        observable.addObserver(new LoginStateObserver() {
            @Override
            public void onLoginStateChanged(int loginState) {
                late.add(loginState);
            }
        });
        // The late observer gets the current state 2 when it is added, before any new change.
        assertEquals(Arrays.asList(2), late);

        observable.setLoginState(0);
        assertEquals(Arrays.asList(2, 0), seen);
        // A change to 0 reaches both observers, after what each had already seen.
        assertEquals(Arrays.asList(2, 0), late);
    }
}
