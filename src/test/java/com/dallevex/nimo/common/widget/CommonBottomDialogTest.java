/*
 * Shows a CommonBottomDialog with a title, two items and a listener on a plain activity, then
 * finds it with ShadowDialog.getLatestDialog and checks the title view and the list adapter. It
 * then clicks the second row and the cancel view, and expects the listener to have recorded both
 * calls in that order.
 */
package com.dallevex.nimo.common.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The bottom sheet of choices (the web page's photo source): it lists the choices, a tap hands the
 * chosen position to the listener, cancel tells the listener too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonBottomDialogTest {

    @Test
    public void tappedChoiceAndCancelReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both listener methods append here, so one equality check covers both the calls and their
        // order.
        final List<String> events = new ArrayList<>();
        new CommonBottomDialog(activity).setTitle("Select image")
                .setItems(Arrays.asList("Photos", "Camera"))
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        events.add("item " + position);
                    }

                    @Override
                    public void onCancel() {
                        events.add("cancel");
                    }
                }).show();

        // Returns the most recently shown dialog, so show() must have run first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_bottom_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Select image", title.getText().toString());
        ListView list = dialog.findViewById(R.id.list_bottom_dialog);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter holds the given strings in order, so position 1 is "Camera".
        assertEquals("Camera", list.getAdapter().getItem(1));

        // No row view is passed; the click at position 1 is expected to reach onItemSelected as 1.
        list.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.tv_bottom_cancel).performClick();

        // The item tap comes before the cancel tap, so "item 1" must come first and "cancel"
        // second.
        assertEquals(Arrays.asList("item 1", "cancel"), events);
    }
}
