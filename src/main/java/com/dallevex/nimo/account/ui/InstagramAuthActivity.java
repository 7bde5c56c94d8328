/*
 * Runs a web-based Instagram sign-in. The auth config comes from the launching intent, its auth
 * URL loads in a WebView, and an InstagramAuthHandler checks each navigation for the redirect URL
 * and reports the outcome through the AuthResultListener callbacks below. On success the activity
 * finishes with RESULT_OK and the token under "auth_data". On close, back-out or failure it
 * finishes with code 101 and a message under "auth_fail_message". The handler exists only when a
 * config was found, which is why every WebView callback null-checks it; onDestroy tears the
 * WebView down, releases the handler and wipes cookies.
 */
package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.login.thirdlogin.instagram.AccessToken;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthConfig;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthHandler;

/**
 * instagram授权登录 采用网页登录
 * 该类已经废弃
 */

@Deprecated
public class InstagramAuthActivity extends Activity implements InstagramAuthHandler.AuthResultListener {

    /**
     * Set to GONE as soon as the auth URL starts loading, and made VISIBLE again in
     * onPageFinished.
     */
    private FrameLayout authLayout;
    private TextView closeButton;
    private WebView webView;
    /**
     * Stays null when the intent has no "auth_config" parcelable, in which case onCreate finishes
     * without loading anything.
     */
    private InstagramAuthConfig authConfig;
    private InstagramAuthHandler authHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_web_login);
        StatusBarUtil.setStatusBarTransparent(this, true);
        StatusBarUtil.setStatusBarLightMode(this, true);
        authLayout = findViewById(R.id.ins_auth_layout);
        closeButton = findViewById(R.id.ins_close);
        webView = findViewById(R.id.web);
        // The WebViewClient must be installed before loadUrl, or the first redirect would not
        // reach the handler.
        setupWebView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().setClassLoader(InstagramAuthConfig.class.getClassLoader());
            authConfig = getIntent().getParcelableExtra("auth_config");
        }

        if (authConfig != null) {
            authHandler = new InstagramAuthHandler(authConfig, this);
            webView.loadUrl(authConfig.authUrl);
            authLayout.setVisibility(View.GONE);
        } else {
            // No result is set on this path, so the caller receives the default RESULT_CANCELED
            // rather than the 101 failure code.
            finish();
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnFailure("user close!");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is no page to return to does it
        // count as a cancel and report "user cancel!".
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnFailure("user cancel!");
        }
        return super.onKeyDown(keyCode, event);
    }



    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The redirect URL carries the auth outcome, so it is handed to the handler and
                // returning true keeps the WebView from loading it.
                if (authHandler != null && authHandler.isRedirectUrl(url)) {
                    authHandler.handleRedirectUrl(url);
                    return true;
                } else if (authHandler != null && url.equals("https://www.instagram.com/")) {
                    // landed on the home page instead of the auth page, reload the auth page
                    webView.loadUrl(authConfig.authUrl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires after every page load, including the later pages of the sign-in flow.
                authLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (authHandler != null) {
                    // The platform's error description is passed on as the failure reason.
                    authHandler.onError(description);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient implementation cancels the load, so the page is not
                // shown, and the handler is then told "ssl error".
                super.onReceivedSslError(view, handler, error);
                if (authHandler != null) {
                    authHandler.onError("ssl error");
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onDestroy() {
        // The clients are detached before destroy so that no further callbacks reach this activity
        // or the handler.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearCache(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        if (authHandler != null) {
            authHandler.release();
        }
        // Clears the WebView cookie store, so the next sign-in starts without a stored Instagram
        // session.
        CookieManager.getInstance().removeAllCookie();
        super.onDestroy();
    }

    @Override
    public void returnAccessToken(AccessToken accessToken) {
        Intent intent = new Intent();
        intent.putExtra("auth_data", accessToken);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void returnFailure(String status) {
        Intent intent = new Intent();
        intent.putExtra("auth_fail_message", status);
        setResult(101, intent);
        finish();
    }
}
