package com.dallevex.nimo.homepage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;

/**
 * Shown instead of the app when its start failed (AppProvider.initFailed) or a screen could not
 * be laid out: it says so and closes the app on request. It stands on nothing that the failed
 * start should have set up.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        findViewById(R.id.btn_error_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }
}
