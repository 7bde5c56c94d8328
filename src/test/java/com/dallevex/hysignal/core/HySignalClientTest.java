/*
 * Checks that frames written by a local peer on the default push long link reach the data listener
 * and the wrapper's push listener registered for that link, while a listener removed before
 * connecting receives nothing. setUp opens the peer socket and publishes its address through
 * ADDRESS_PROPERTY, and tearDown undoes both. The test registers its listeners, connects, accepts
 * the client's socket, and writes one undecodable frame followed by one valid frame. It then waits
 * on queues that the callbacks fill. The client comes from getInstance and is shared, so the
 * listeners are removed in a finally block.
 */
package com.dallevex.hysignal.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.taf.jce.JceOutputStream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Messages that a local peer pushes on the default long link reach the listeners registered for
 * that link, and only those.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HySignalClientTest {

    private ServerSocket peer;
    private final HySignalClient client = HySignalClient.getInstance();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the peer local.
        // The backlog of 1 is enough because only the client's single connection is accepted.
        peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // The value has the form host:port and uses the port the system actually assigned.
        System.setProperty(HySignalClient.ADDRESS_PROPERTY, "127.0.0.1:" + peer.getLocalPort());
    }

    @After
    public void tearDown() throws IOException {
        // The link is disconnected before the peer socket closes, and the property is cleared
        // last, so the next test starts with no link and no address.
        client.disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        peer.close();
        System.clearProperty(HySignalClient.ADDRESS_PROPERTY);
    }

    /**
     * Builds one length-prefixed frame. With valid false the body is written by a different call
     * and ignores uri and data, which gives the frame the peer uses as the undecodable one.
     */
    private static byte[] frame(int uri, byte[] data, boolean valid) {
        JceOutputStream os = new JceOutputStream();
        if (valid) {
            os.a(uri, 0);
            os.a(data, 1);
        } else {
            os.c("no uri", 3);
        }
        byte[] body = os.b();
        byte[] out = new byte[body.length + 4];
        // The length counts the 4 prefix bytes as well as the body. For example, a 12-byte body
        // gives len 16.
        int len = out.length;
        // Each unsigned shift followed by a byte cast keeps 8 bits, most significant first, so len
        // 16 is written as 0, 0, 0, 16.
        out[0] = (byte) (len >>> 24);
        out[1] = (byte) (len >>> 16);
        out[2] = (byte) (len >>> 8);
        out[3] = (byte) len;
        System.arraycopy(body, 0, out, 4, body.length);
        return out;
    }

    @Test
    public void pushedMessageReachesListenersOfItsLinkOnly() throws Exception {
        // The listener callbacks fill these collections and the test thread reads them, so all
        // four are thread-safe.
        BlockingQueue<NSLongLinkApi.HySignalMessage> data = new LinkedBlockingQueue<>();
        BlockingQueue<NSLongLinkApi.HySignalMessage> pushes = new LinkedBlockingQueue<>();
        List<Integer> states = new CopyOnWriteArrayList<>();
        List<NSLongLinkApi.HySignalMessage> removed = new CopyOnWriteArrayList<>();

        NSLongLinkApi.PushDataListener dataListener = data::add;
        NSLongLinkApi.PushDataListener removedListener = removed::add;
        NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                pushes.add(message);
            }

            @Override
            public void onLinkStateChange(int state) {
                states.add(state);
            }
        };
        client.addPushDataListener(LinkType.DEF_PUSH_LONG_LINK, dataListener);
        client.addPushDataListener(LinkType.DEF_PUSH_LONG_LINK, removedListener);
        client.removePushDataListener(LinkType.DEF_PUSH_LONG_LINK, removedListener);
        HySignalWrapper.getInstance().addPushListener(pushListener);
        try {
            // connectLongLink must report success before accept can be expected to return the
            // client's socket.
            assertTrue(client.connectLongLink(LinkType.DEF_PUSH_LONG_LINK));
            // Try-with-resources closes the peer side of the link before the emptiness checks
            // below run.
            try (Socket link = peer.accept()) {
                DataOutputStream out = new DataOutputStream(link.getOutputStream());
                // an undecodable frame is skipped, the link stays up for the next one
                out.write(frame(0, null, false));
                out.write(frame(2202, new byte[]{7, 8, 9}, true));
                out.flush();

                // poll returns null after 3 minutes without a message, and the next line then
                // fails on message.uri.
                NSLongLinkApi.HySignalMessage message = data.poll(3, TimeUnit.MINUTES);
                assertEquals(2202, message.uri);
                assertArrayEquals(new byte[]{7, 8, 9}, message.data);
                assertEquals(2202, pushes.poll(3, TimeUnit.MINUTES).uri);
                assertTrue(client.isLinkReady(LinkType.DEF_PUSH_LONG_LINK));
                assertEquals(HySignalClient.STATE_CONNECTED, client.getLongLinkStatus());
            }
            // Each queue held exactly one message: the undecodable frame added nothing and the
            // valid frame was delivered only once.
            assertTrue(data.isEmpty());
            assertTrue(pushes.isEmpty());
            assertTrue(removed.isEmpty());
            assertTrue(states.contains(HySignalClient.STATE_CONNECTED));
        } finally {
            // The listeners are removed even when an assertion fails, because the shared client
            // would otherwise keep them for later tests.
            client.removePushDataListener(LinkType.DEF_PUSH_LONG_LINK, dataListener);
            HySignalWrapper.getInstance().removePushListener(pushListener);
        }
    }
}
