package com.dallevex.mtp.hyns.hysignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.nimo.StartSteps;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registering push groups through the network service's register api is a request on the long
 * link: a local peer reads it and answers it, and the answer (or the peer's error code) reaches
 * the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyRegisterImplTest {

    private ServerSocket peer;
    private final HySignalClient client = HySignalClient.getInstance();

    @Before
    public void setUp() throws IOException {
        peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty(HySignalClient.ADDRESS_PROPERTY, "127.0.0.1:" + peer.getLocalPort());
    }

    @After
    public void tearDown() throws IOException {
        client.disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        peer.close();
        System.clearProperty(HySignalClient.ADDRESS_PROPERTY);
    }

    /** One request frame as the peer reads it. */
    private static final class Sent {
        int cmdId;
        String cgi;
        int seq;
        List<String> groups;
        int type;
    }

    private static Sent read(DataInputStream in) throws IOException {
        int length = in.readInt();
        byte[] frame = new byte[length - 4];
        in.readFully(frame);
        JceInputStream is = new JceInputStream(frame);
        Sent sent = new Sent();
        sent.cmdId = is.a(0, 0, true);
        byte[] body = is.a(new byte[0], 1, true);
        sent.cgi = is.a(2, false);
        sent.seq = is.a(0, 3, true);
        JceInputStream bodyIn = new JceInputStream(body);
        ArrayList<String> proto = new ArrayList<>();
        proto.add("");
        @SuppressWarnings("unchecked")
        List<String> groups = (List<String>) bodyIn.a((Object) proto, 0, true);
        sent.groups = groups;
        sent.type = bodyIn.a(0, 1, true);
        return sent;
    }

    private static void answer(DataOutputStream out, int seq, int errorCode) throws IOException {
        JceOutputStream os = new JceOutputStream();
        os.a(0, 0);
        os.a(new byte[0], 1);
        os.a(seq, 3);
        os.a(errorCode, 4);
        byte[] body = os.toByteArray();
        out.writeInt(body.length + 4);
        out.write(body);
        out.flush();
    }

    private static final class Results implements NSRegisterApi.RegisterPushMsgListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void onRegisterSucceed(NSRegisterApi.RegistResultInfo resultInfo) {
            events.add("ok " + resultInfo.getCode());
        }

        @Override
        public void onRegisterFailed(NSRegisterApi.RegistResultInfo resultInfo) {
            events.add("failed " + resultInfo.getCode());
        }
    }

    @Test
    public void registrationIsARequestThePeerAnswers() throws Exception {
        HyRegisterImpl api = new HyRegisterImpl();
        Results results = new Results();
        assertTrue(client.connectLongLink(LinkType.DEF_PUSH_LONG_LINK));
        try (Socket link = peer.accept()) {
            DataInputStream in = new DataInputStream(link.getInputStream());
            DataOutputStream out = new DataOutputStream(link.getOutputStream());
            StartSteps.idleUntil(() -> client.isLinkReady(LinkType.DEF_PUSH_LONG_LINK), Duration.ZERO);

            api.registerPushMsgWithPriority(new ArrayList<>(Arrays.asList("live:1001", "uid:7")), 3, results);
            Sent first = read(in);
            // A ready link first re-registers the groups that an earlier test's app registered.
            while (!first.groups.contains("live:1001")) {
                first = read(in);
            }
            assertEquals(16, first.cmdId);
            assertEquals("/register/registerGroup", first.cgi);
            assertEquals(Arrays.asList("live:1001", "uid:7"), first.groups);
            assertEquals(3, first.type);
            assertTrue(first.seq > 0);
            answer(out, first.seq, 0);
            assertEquals("ok 0", results.events.poll(10, TimeUnit.SECONDS));

            // the peer refuses the next one: the caller hears of it with the peer's code
            api.registerPushMsg(new ArrayList<>(Arrays.asList("live:1002")), results);
            Sent second = read(in);
            assertEquals(5, second.type);
            assertTrue(second.seq != first.seq);
            answer(out, second.seq, 403);
            assertEquals("failed 403", results.events.poll(10, TimeUnit.SECONDS));

            // an answer to no waiting request is dropped
            answer(out, second.seq, 0);
            assertNull(results.events.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    public void registrationWithoutAnOpenLinkFails() throws Exception {
        Results results = new Results();
        new HyRegisterImpl().registerPushMsg(new ArrayList<>(Arrays.asList("live:1")), results);
        String event = results.events.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("failed " + HySignalClient.ERROR_CODE_NOT_CONNECTED, event);
    }
}
