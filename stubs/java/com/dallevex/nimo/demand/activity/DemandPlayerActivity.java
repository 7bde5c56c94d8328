// Stand-in for com.dallevex.nimo.demand.activity.DemandPlayerActivity (P14, still in pending/),
// with only the member the start path calls: the replay screen opens with the video's extras; no
// player runs here, so it shows them in plain text. Delete when P14 brings the real class back.
package com.dallevex.nimo.demand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class DemandPlayerActivity extends Activity {

    public static void startWithTitle(Context context, String videoUrl, String resourceId, String title,
                                      int businessType, long roomId, long anchorId, String from) {
        Intent intent = new Intent(context, DemandPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("title", title);
        intent.putExtra("businessType", businessType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("resourceId"));
        setContentView(text);
    }
}
