package com.dallevex.nimo.common.websocket;

import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.common.bean.TransDownGuessTopPacketRsp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pushes from the long link reach the room: the dispatcher decodes each by its uri on its worker
 * thread and posts the room's event on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatchTest {

    /**
     * Public, so that the event bus may call it.
     */
    public static class RoomSubscriber {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onStreamNotice(LivingRoomStreamNotice notice) {
            received.add(notice);
        }

        @Subscribe
        public void onRoomMessage(LivingRoomMessageEvent event) {
            received.add(event);
        }
    }

    private final RoomSubscriber subscriber = new RoomSubscriber();
    private final List<Object> received = subscriber.received;

    @Before
    public void setUp() {
        EventBusManager.register(subscriber);
        LivingRoomManager.getInstance().setRoomInfo(1001L, 2002L);
    }

    @After
    public void tearDown() {
        EventBusManager.unregister(subscriber);
    }

    private void push(int uri, byte[] data) throws InterruptedException {
        MessageDispatchManager.getInstance().onSignalMessage(new NSLongLinkApi.HySignalMessage(uri, "", data));
        // The worker thread decodes the packet; its post lands on the main looper.
        StartSteps.idleUntil(() -> !received.isEmpty(), Duration.ZERO);
    }

    @Test
    public void viewerCountPushUpdatesTheRoom() throws Exception {
        WS_RoomViewerChange change = new WS_RoomViewerChange();
        change.setLRoomId(1001L);
        change.setIAttendee(345);

        push(8003, change.toByteArray());

        assertEquals(1, received.size());
        LivingRoomStreamNotice notice = (LivingRoomStreamNotice) received.get(0);
        assertEquals(4, notice.getType());
        assertEquals(345, ((WS_RoomViewerChange) notice.getData()).getIAttendee());
        assertEquals(345, LivingRoomManager.getInstance().getPromptCount());
    }

    @Test
    public void jsonPushIsDecodedByItsProtocolNameAndKeptToTheRoom() throws Exception {
        WS_JServerPacket packet = new WS_JServerPacket();
        packet.setSProtocolName("TransDownGuessTopPacketRsp");
        packet.setSData("{\"gain\":\"500\",\"roomId\":1001,\"userNickName\":\"ann\"}");

        push(40010, packet.toByteArray());

        LivingRoomMessageEvent event = null;
        for (Object o : received) {
            if (o instanceof LivingRoomMessageEvent) {
                event = (LivingRoomMessageEvent) o;
            }
        }
        assertTrue(event != null);
        assertEquals(23, event.getType());
        TransDownGuessTopPacketRsp rsp = (TransDownGuessTopPacketRsp) event.getData();
        assertEquals("500", rsp.getGain());
        assertEquals("ann", rsp.getUserNickName());
    }
}
