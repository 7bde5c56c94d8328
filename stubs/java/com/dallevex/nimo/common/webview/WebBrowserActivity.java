// Stand-in for com.dallevex.nimo.common.webview.WebBrowserActivity (P3, still in pending/: it waits
// for the app core and the JS bridge), with only the member the start path calls: the page opens
// with its url and title; the screen shows them in plain text, as no web engine runs here. Delete
// when P3 brings the real class back.
package com.dallevex.nimo.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class WebBrowserActivity extends Activity {

    public static void startPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        text.setText(extras == null ? "" : extras.getString("title", "") + "\n" + extras.getString("url", ""));
        setContentView(text);
    }
}
