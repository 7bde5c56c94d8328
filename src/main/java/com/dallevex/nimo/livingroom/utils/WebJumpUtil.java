/*
 * Opens a given URL in the in-app browser with theme and language query parameters for a logged-in
 * user, and launches login for a guest.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

public class WebJumpUtil {

    public static void openWebPage(Fragment fragment, String url, int requestCode, String from) {
        if (UserMgr.getInstance().isLoggedIn()) {
            int theme = 1;
            if (NightShiftManager.getInstance().isNightMode()) {
                theme = 2;
            }
            // Theme is 2 in night mode and 1 otherwise; the parameters start with '?', so url is
            // expected to have no query yet.
            String urlString = "?_theme=" + theme + "&_lang=" + LanguageUtil.getSystemLcid();
            WebBrowserActivity.startPage(fragment.getContext(), url + urlString,"");
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            // Only login is started here, with requestCode and from in the bundle; this call does
            // not open the page itself.
            LoginUtil.launchLogin(fragment, requestCode, bundle);
        }
    }
}
