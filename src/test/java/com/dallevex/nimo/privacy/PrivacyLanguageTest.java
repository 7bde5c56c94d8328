/*
 * Opens the first start's consent dialog on a bare AppCompatActivity host with the region switch
 * on, taps its language row, follows the started intent into the privacy-language picker, picks
 * the third row and checks that the dialog's language text shows it after going back. Each
 * activity controller is kept in a list so teardown can end them newest first, and the region
 * switch is turned off again at the end.
 */
package com.dallevex.nimo.privacy;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.mine.ui.PrivacyLanguageChooseActivity;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first start's privacy dialog: its language row opens the privacy-language picker (the
 * language.json asset's list), and the language picked there is shown by the dialog on back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivacyLanguageTest {

    /**
     * Controllers in the order they were opened; teardown walks the list backwards, so the picker
     * ends before the host under it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Turns off the region switch that the test turned on, so the next test does not start
        // with it on.
        RegionProvider.setEnabled(false);
    }

    @Test
    public void theDialogsLanguageRowPicksTheLanguageItShows() throws Exception {
        StartSteps.startProviders();
        RegionProvider.setEnabled(true);
        ActivityController<AppCompatActivity> splash = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(splash);
        AppCompatActivity host = splash.get();
        // The handle takes a Kotlin function, so the callback returns Unit; nothing here asserts
        // on it.
        new GdprHandle(host, () -> kotlin.Unit.INSTANCE).checkConsent();
        // With the looper paused, the dialog exists only after the main looper runs its queued
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        TextView language = ShadowDialog.getLatestDialog().findViewById(R.id.tv_language);

        language.performClick();
        // Robolectric records the start without running it; the picker is built by hand below from
        // this same intent, extras included.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrivacyLanguageChooseActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PrivacyLanguageChooseActivity> picker = Robolectric.buildActivity(PrivacyLanguageChooseActivity.class, next).setup();
        opened.add(picker);
        RecyclerView list = picker.get().findViewById(R.id.rcv_languages);
        // The list lays out its rows later, so the test waits for at least three children before
        // reading index 2.
        idleUntil(() -> list.getChildCount() > 2);
        ItemCellView portuguese = (ItemCellView) list.getChildAt(2);
        assertEquals("Português", ((TextView) portuguese.findViewById(R.id.tv_left_text)).getText().toString());

        portuguese.performClick();
        picker.get().onBackPressed();
        // The language view still belongs to the dialog found at the start, so its text changes
        // only if the dialog updates it after the picker closes.
        idleUntil(() -> "Português".contentEquals(language.getText()));
        assertEquals("Português", language.getText().toString());
    }
}
