package com.dallevex.nimo.living_room.ui.viewmodel;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.filter.ChatAdapterFilter;
import com.dallevex.nimo.living_room.ui.adapter.filter.GameLandFilter;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which pushed room messages reach the chat lists: a LivingRoomMessageEvent is filtered by its
 * message type (and, for user enters, by the user's rank).
 */
public class RoomChatFilterTest {

    private static LivingRoomMessageEvent<NewUserEnterRoomNotice> enter(int rank) {
        NewUserEnterRoomNotice notice = new NewUserEnterRoomNotice();
        notice.setIRank(rank);
        return new LivingRoomMessageEvent<>(16, notice);
    }

    @Test
    public void gameChatHidesTheTopThreeEntersAndKeepsSystemNotices() {
        GameMessageFilter filter = new GameMessageFilter();

        assertTrue(filter.accept(new LivingRoomMessageEvent<>(12, "system")));
        // The top three of the rank have their own enter banner, so the chat leaves them out.
        assertFalse(filter.accept(enter(1)));
        assertFalse(filter.accept(enter(3)));
        assertTrue(filter.accept(enter(4)));
        assertTrue(filter.accept(enter(0)));
        // A chat message (2) passes only when the list asks for it.
        assertFalse(filter.accept(new LivingRoomMessageEvent<>(2, "hi")));
        filter.notices.add(2);
        assertTrue(filter.accept(new LivingRoomMessageEvent<>(2, "hi")));
    }

    @Test
    public void showChatKeepsOnlySystemNotices() {
        ShowMessageFilter filter = new ShowMessageFilter();

        assertTrue(filter.accept(new LivingRoomMessageEvent<>(12, "system")));
        assertFalse(filter.accept(enter(5)));
        assertFalse(filter.accept(new LivingRoomMessageEvent<>(3, "gift")));
    }

    @Test
    public void landscapeGameListKeepsGreetingsAndFollowNotices() {
        ChatAdapterFilter filter = new GameLandFilter();
        AbsNotice<String> greeting = new LivingRoomMessageEvent<>(14, "greeting");
        AbsNotice<String> follow = new LivingRoomMessageEvent<>(7, "follow");

        assertTrue(filter.accept(greeting));
        assertTrue(filter.accept(follow));
        assertFalse(filter.accept(new LivingRoomMessageEvent<>(2, "chat")));
        assertFalse(filter.accept(enter(1)));
    }
}
