package com.dallevex.nimo.imessage.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.standin.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The chat's emoticon panel (users.json: uid 30001, its chat with MapleRush): the panel lists the
 * chat emoticons that the server has (emoticons.json, type 1), a tapped one goes into the input as
 * its code, and the text is sent with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatEmoticonsTest extends ImLoggedInBase {

    /** The panel's first emoticon (the first grid's first cell), or null while none is shown. */
    private static View firstEmoticon(View panel) {
        RecyclerView grid = panel.findViewById(R.id.rlv_expression);
        if (grid == null || grid.getChildCount() == 0) {
            return null;
        }
        View cell = grid.getChildAt(0).findViewById(R.id.imv_expression);
        return cell != null && cell.getVisibility() == View.VISIBLE ? cell : null;
    }

    @Test
    public void aTappedEmoticonGoesIntoTheInputAndIsSent() throws Exception {
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50001L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        View more = chat.findViewById(R.id.imv_more);
        idleUntil(() -> more.getVisibility() == View.VISIBLE);
        DataStore.Session session = server.data().user(UID).sessions.stream()
                .filter(kept -> kept.id == 50001L).findFirst().get();
        long last = session.lastMsgId;

        chat.findViewById(R.id.imv_expression).performClick();
        ViewGroup panel = chat.findViewById(R.id.view_expression_container);
        View[] emoticon = new View[1];
        idleUntil(() -> panel.isShown() && (emoticon[0] = firstEmoticon(panel)) != null);
        assertNotNull(emoticon[0]);
        emoticon[0].performClick();
        idleUntil(() -> ((EditText) chat.findViewById(R.id.et_msg)).length() > 0);
        EditText input = chat.findViewById(R.id.et_msg);
        assertEquals(":grin:", input.getText().toString());

        chat.findViewById(R.id.btn_send_msg).performClick();
        idleUntil(() -> session.lastMsgId != last);
        assertTrue(session.lastMsgId > last);
    }
}
