// Stand-in for com.dallevex.nimo.common.webview.NiMoWebViewClient (P3, still in pending/: it waits
// for the web cache NiMoWebCache): the app's WebViewClient, here with the platform's own handling
// (no local cache of web resources). Delete when P3 brings the real class back.
package com.dallevex.nimo.common.webview;

import android.webkit.WebViewClient;

public class NiMoWebViewClient extends WebViewClient {
}
