/*
 * Opens the new-followers session (-9) the way the message centre does, waits until the list holds
 * the two followers from the server's data, and finds a follower's row by searching the view tree
 * for a name label and climbing to the ancestor that holds the quick button. Tapping that button
 * must record the follow (30001 to 20002) on the server and show the success toast. A second page
 * is then built from the same intent and must load the row again with its button reading
 * "Following".
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The new followers' notices (session -9, opened as the message centre's category row opens it)
 * of a logged-in user (users.json: uid 30001; messages.json: two streamers followed the user): each
 * row names the follower, and following one back reaches the server (a toast tells it); opened
 * again, that row's button reads "Following".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class InteractionNotificationsTest extends ImLoggedInBase {

    /** The row view (the list's child) that holds the follower's name. */
    private static View rowOf(View list, String name) {
        // A one-element array lets the recursive search hand back its match; it stays null when no
        // row shows the name, and null is returned.
        TextView[] found = new TextView[1];
        findName(list, name, found);
        if (found[0] == null) {
            return null;
        }
        View view = found[0];
        // Climbs from the name label to the first ancestor that contains the quick-button layout,
        // which is the row; if none does, the climb stops at the top of the tree and returns that
        // view.
        while (view.getParent() instanceof View && view.findViewById(R.id.rlt_quick_btn_layout) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search: the cast to TextView happens only once the id is tv_name, so other views
     * with matching text are never cast.
     */
    private static void findName(View view, String name, TextView[] found) {
        if (view.getId() == R.id.tv_name && name.equals(((TextView) view).getText().toString())) {
            found[0] = (TextView) view;
        } else if (view instanceof ViewGroup) {
            // The loop also checks found[0], so it stops at the first match in child order and
            // skips the remaining siblings.
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && found[0] == null; i++) {
                findName(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    @Test
    public void theNewFollowersAreListedAndOneIsFollowedBack() throws Exception {
        // The session id is put as a long, since -9 marks the new-followers notices.
        Intent intent = new Intent().putExtra("msgSessionLId", -9L);
        ActivityController<MessageInteractionSessionActivity> controller =
                Robolectric.buildActivity(MessageInteractionSessionActivity.class, intent).setup();
        // The controller is added to the base class's pages alongside those the test opens itself.
        pages.add(controller);
        MessageInteractionSessionActivity page = controller.get();
        SnapPlayRecyclerView list = page.findViewById(R.id.rcv_message_list);
        // An item count of 2 alone is not enough, because rowOf searches the laid-out views, so
        // the wait also needs KoiTempo's row to exist as a view.
        idleUntil(() -> list.getRecycleViewAdapter().getItemCount() == 2 && rowOf(list, "KoiTempo") != null);
        assertEquals(2, list.getRecycleViewAdapter().getItemCount());
        View koi = rowOf(list, "KoiTempo");
        assertNotNull(koi);
        assertNotNull(rowOf(list, "LunaSings"));
        assertEquals(page.getString(R.string.im_interact_5),
                ((TextView) koi.findViewById(R.id.tv_message_label)).getText().toString());
        TextView button = koi.findViewById(R.id.tv_quick_btn_label);
        assertEquals(page.getString(R.string.app_usercard_follow), button.getText().toString());
        // Before the tap the server has no such follow, so the later check shows the tap itself
        // made it.
        assertFalse(server.data().follows(30001L, 20002L));

        koi.findViewById(R.id.rlt_quick_btn_layout).performClick();
        // Waits for both the server's record and the toast, since either can arrive first.
        idleUntil(() -> server.data().follows(30001L, 20002L)
                && page.getString(R.string.streamer_profile_follow_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data().follows(30001L, 20002L));
        assertEquals(page.getString(R.string.streamer_profile_follow_success), ShadowToast.getTextOfLatestToast());

        // Opened again, the notice shows the follower followed back.
        ActivityController<MessageInteractionSessionActivity> again =
                Robolectric.buildActivity(MessageInteractionSessionActivity.class, intent).setup();
        // A fresh page loads the notices again, so the button text comes from the server's new
        // follow state and not from the first page.
        pages.add(again);
        SnapPlayRecyclerView reopenedList = again.get().findViewById(R.id.rcv_message_list);
        // Only the row is awaited here, because the count was already checked on the first page.
        idleUntil(() -> rowOf(reopenedList, "KoiTempo") != null);
        assertEquals(page.getString(R.string.app_usercard_followed),
                ((TextView) rowOf(reopenedList, "KoiTempo").findViewById(R.id.tv_quick_btn_label)).getText().toString());
    }
}
