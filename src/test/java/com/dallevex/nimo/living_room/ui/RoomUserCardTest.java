package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The user card of a chat user in the game room: a tap on a nickname of the room's chat (chats.json's
 * 30102, "Wavelength") opens the user card, which shows the user the stand-in gives
 * (getUserInfoCard).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomUserCardTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNicknameTappedInTheChatOpensThatUsersCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        TextView count = room.findViewById(R.id.favor_count);
        idleUntil(() -> count.getText().length() > 0);

        // The game chat's nickname span does this on a tap (message type 1, not the show mode).
        BaseLivingRoomViewHolder.onNicknameClicked(30102L, 1, false);
        Fragment page = room.getSupportFragmentManager().findFragmentByTag(LivingRoomMainFragment.TAG);
        assertNotNull(page);
        FragmentManager cards = page.getChildFragmentManager();
        idleUntil(() -> cards.findFragmentByTag(UserCardDialog.class.getName()) != null);
        UserCardDialog card = (UserCardDialog) cards.findFragmentByTag(UserCardDialog.class.getName());
        assertNotNull(card);
        idleUntil(() -> card.getView() != null && card.getView().findViewById(R.id.tv_nick_name) != null
                && "Wavelength".contentEquals(((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText()));
        assertEquals("Wavelength", ((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
