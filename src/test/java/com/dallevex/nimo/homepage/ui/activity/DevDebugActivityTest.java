/*
 * Builds the developer page through its full lifecycle and checks that its mode radio group holds
 * four buttons, with the web view button labelled as shown. It then clicks that button and checks
 * both the group's checked id and the stored React Native flag.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The developer page opens with its mode choices in one radio group; picking the web view mode
 * turns React Native off in the stored setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DevDebugActivityTest {

    @Test
    public void thePageOpensAndTheWebViewChoiceTurnsReactNativeOff() {
        DevDebugActivity page = Robolectric.buildActivity(DevDebugActivity.class).setup().get();
        RadioGroup modes = page.findViewById(R.id.main_radiogroup);
        assertEquals(4, modes.getChildCount());
        RadioButton webView = page.findViewById(R.id.ckb_webview);
        assertEquals("Web view", webView.getText().toString());

        webView.performClick();
        assertEquals(R.id.ckb_webview, modes.getCheckedRadioButtonId());
        // readValue defaults to true here, so a false result can only come from the click having
        // written the setting.
        assertFalse(SharedPreferenceManager.readValue("preference_rn_setting", "sp_key_enable_rn", true));
    }
}
