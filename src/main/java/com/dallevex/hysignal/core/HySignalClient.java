package com.dallevex.hysignal.core;

import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The long links of the signal channel. Each link is a TCP connection to its host on which the
 * server pushes messages; every message goes to the data listeners registered for its link, and
 * the messages of the default push link also to the {@link HySignalWrapper}'s push listeners.
 *
 * <p>A pushed frame is a 4-byte big-endian length (counting those 4 bytes) followed by a JCE
 * struct: 0 the message type (uri, int), 1 the body (bytes), 2 the group id (string, optional).
 *
 * <p>Requests ({@link #newCall(Request)}) go out on the link named by the request's link type id in
 * frames of the same form: 0 the command id (int), 1 the body (bytes), 2 the cgi (string), 3 the
 * sequence number (int; 0 for a request that wants no answer), 4 the common params (map of
 * strings). The server answers a request with a frame whose field 3 carries the request's sequence
 * number and field 4 its error code (int, 0 on success); a frame without a sequence number is a
 * push. A heartbeat is a request frame with command id {@value #CMD_HEARTBEAT} and no answer.
 *
 * <p>The host is {@value #DEFAULT_ADDRESS} unless the system property {@value #ADDRESS_PROPERTY}
 * names another "host:port" (e.g. a server on this machine).
 */
public final class HySignalClient {

    public static final String ADDRESS_PROPERTY = "nimo.longlink.address";
    public static final String DEFAULT_ADDRESS = "cdnws.api.example:443";

    /** Link states as reported to listeners and {@link #getLongLinkStatus()}. */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 4;

    /** Error types of a call's {@link HySignalError} (as the signal engine numbers them). */
    public static final int ERROR_TYPE_OK = 0;
    public static final int ERROR_TYPE_SOCKET = 4;
    public static final int ERROR_TYPE_SERVER = 8;
    public static final int ERROR_TYPE_LOCAL = 9;
    /** Error codes of {@link #ERROR_TYPE_LOCAL}. */
    public static final int ERROR_CODE_NOT_CONNECTED = -1;
    public static final int ERROR_CODE_TIMEOUT = -2;
    public static final int ERROR_CODE_CANCELED = -3;

    public static final int CMD_HEARTBEAT = 6;
    private static final int DEFAULT_TIMEOUT_MS = 10000;

    private static final String TAG = "HySignalClient";
    private static final int MAX_FRAME = 8 * 1024 * 1024;
    private static final HySignalClient INSTANCE = new HySignalClient();

    private final Map<LinkType, List<NSLongLinkApi.PushDataListener>> dataListeners = new ConcurrentHashMap<>();
    private final Map<LinkType, LongLink> links = new ConcurrentHashMap<>();
    private final Map<LinkType, Long> linkTimeouts = new ConcurrentHashMap<>();
    private final Map<Integer, SignalCall> pendingCalls = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "hysignal-timer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<String, String> commonParams = Collections.emptyMap();
    private ScheduledFuture<?> heartbeatTask;

    private HySignalClient() {
    }

    public static HySignalClient getInstance() {
        return INSTANCE;
    }

    public boolean addPushDataListener(LinkType type, NSLongLinkApi.PushDataListener listener) {
        if (type == null || listener == null) {
            return false;
        }
        List<NSLongLinkApi.PushDataListener> list = dataListeners.get(type);
        if (list == null) {
            dataListeners.putIfAbsent(type, new CopyOnWriteArrayList<NSLongLinkApi.PushDataListener>());
            list = dataListeners.get(type);
        }
        return ((CopyOnWriteArrayList<NSLongLinkApi.PushDataListener>) list).addIfAbsent(listener);
    }

    public boolean removePushDataListener(LinkType type, NSLongLinkApi.PushDataListener listener) {
        List<NSLongLinkApi.PushDataListener> list = type == null ? null : dataListeners.get(type);
        return list != null && list.remove(listener);
    }

    /**
     * Opens the link if it is not open or opening; the connection is made in the background.
     * Returns false when the link is already open or opening.
     */
    public synchronized boolean connectLongLink(LinkType type) {
        LongLink link = links.get(type);
        if (link != null && link.state != STATE_DISCONNECTED) {
            return false;
        }
        link = new LongLink(type);
        links.put(type, link);
        link.start();
        return true;
    }

    /** Closes the link; false when it was not open. */
    public synchronized boolean disconnectLongLink(LinkType type) {
        LongLink link = links.remove(type);
        if (link == null) {
            return false;
        }
        link.close();
        return true;
    }

    public boolean isLinkReady(LinkType type) {
        LongLink link = links.get(type);
        return link != null && link.state == STATE_CONNECTED;
    }

    /** The state of the default push link. */
    public int getLongLinkStatus() {
        LongLink link = links.get(LinkType.DEF_PUSH_LONG_LINK);
        return link == null ? STATE_DISCONNECTED : link.state;
    }

    /** Connect timeout of a link, in milliseconds. */
    public void setLinkTimeout(LinkType type, long duration) {
        linkTimeouts.put(type, duration);
    }

    /**
     * The params sent with every request from now on (replacing the earlier ones); null clears
     * them.
     */
    public synchronized void setCommonParams(Map<String, String> params) {
        commonParams = params == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(params));
    }

    /** Adds to the common params, keeping the others. */
    public synchronized void updateCommonParams(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Map<String, String> merged = new HashMap<>(commonParams);
        merged.putAll(params);
        commonParams = Collections.unmodifiableMap(merged);
    }

    /**
     * Sends a heartbeat on every open link each {@code interval} milliseconds while enabled.
     */
    public synchronized void setHeartbeat(boolean isEnable, long interval) {
        if (heartbeatTask != null) {
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }
        if (isEnable && interval > 0) {
            heartbeatTask = timer.scheduleWithFixedDelay(() -> {
                for (LongLink link : links.values()) {
                    if (link.state == STATE_CONNECTED) {
                        link.send(encodeRequest(CMD_HEARTBEAT, null, null, 0, commonParams));
                    }
                }
            }, interval, interval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A call that sends the request on its link (the request's link type id) and waits for the
     * server's answer to it.
     */
    public Call newCall(Request request) {
        return new SignalCall(request);
    }

    /** Sends the request without waiting for an answer; false when its link is not open. */
    public boolean sendOnly(Request request) {
        LongLink link = links.get(linkOf(request));
        return link != null && link.state == STATE_CONNECTED
                && link.send(encodeRequest(request.getCmdId(), request.getCgi(), request.body, 0, commonParams));
    }

    private static LinkType linkOf(Request request) {
        LinkType type = LinkType.fromTypeId(request.linkTypeId);
        return type == null ? LinkType.DEF_PUSH_LONG_LINK : type;
    }

    static byte[] encodeRequest(int cmdId, String cgi, byte[] body, int seq, Map<String, String> params) {
        JceOutputStream os = new JceOutputStream();
        os.a(cmdId, 0);
        os.a(body == null ? new byte[0] : body, 1);
        if (cgi != null) {
            os.c(cgi, 2);
        }
        os.a(seq, 3);
        if (params != null && !params.isEmpty()) {
            os.a(params, 4);
        }
        return os.toByteArray();
    }

    /** Completes the call that an answer frame belongs to; false when no call waits for it. */
    boolean answer(int seq, int errorCode, byte[] body) {
        SignalCall call = pendingCalls.remove(seq);
        if (call == null) {
            return false;
        }
        if (errorCode == 0) {
            call.complete(body, new HySignalError(ERROR_TYPE_OK, 0));
        } else {
            call.complete(null, new HySignalError(ERROR_TYPE_SERVER, errorCode));
        }
        return true;
    }

    /** Fails every call still waiting on a link that went down. */
    private void failPending(LinkType type) {
        for (SignalCall call : pendingCalls.values()) {
            if (call.linkType == type && pendingCalls.remove(call.seq, call)) {
                call.complete(null, new HySignalError(ERROR_TYPE_SOCKET, ERROR_CODE_NOT_CONNECTED));
            }
        }
    }

    /**
     * One request on a link. The callback runs once: with the answer, a server error, a timeout
     * (the request's timeout, else its total timeout, else {@value #DEFAULT_TIMEOUT_MS} ms), the
     * link not being open, or the link going down while the call waits.
     */
    private final class SignalCall implements Call {
        private final Request request;
        private final LinkType linkType;
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile int seq;
        private volatile Callback callback;
        private volatile ScheduledFuture<?> timeout;

        SignalCall(Request request) {
            this.request = request;
            this.linkType = linkOf(request);
        }

        @Override
        public void enqueue(Callback callback) {
            this.callback = callback;
            LongLink link = links.get(linkType);
            if (link == null || link.state != STATE_CONNECTED) {
                complete(null, new HySignalError(ERROR_TYPE_LOCAL, ERROR_CODE_NOT_CONNECTED));
                return;
            }
            int next;
            do {
                next = sequence.incrementAndGet() & Integer.MAX_VALUE;
            } while (next == 0);
            seq = next;
            pendingCalls.put(seq, this);
            int ms = request.timeout > 0 ? request.timeout
                    : request.getTotalTimeout() > 0 ? request.getTotalTimeout() : DEFAULT_TIMEOUT_MS;
            timeout = timer.schedule(() -> {
                if (pendingCalls.remove(seq, this)) {
                    complete(null, new HySignalError(ERROR_TYPE_LOCAL, ERROR_CODE_TIMEOUT));
                }
            }, ms, TimeUnit.MILLISECONDS);
            if (!link.send(encodeRequest(request.getCmdId(), request.getCgi(), request.body, seq, commonParams))
                    && pendingCalls.remove(seq, this)) {
                complete(null, new HySignalError(ERROR_TYPE_SOCKET, ERROR_CODE_NOT_CONNECTED));
            }
        }

        @Override
        public void cancel() {
            pendingCalls.remove(seq, this);
            complete(null, new HySignalError(ERROR_TYPE_LOCAL, ERROR_CODE_CANCELED));
        }

        void complete(byte[] body, HySignalError error) {
            if (!done.compareAndSet(false, true)) {
                return;
            }
            ScheduledFuture<?> t = timeout;
            if (t != null) {
                t.cancel(false);
            }
            Callback c = callback;
            if (c != null) {
                c.onResponse(body, error);
            }
        }
    }

    /** Hands a message that arrived on the link to its listeners. */
    void dispatch(LinkType type, NSLongLinkApi.HySignalMessage message) {
        List<NSLongLinkApi.PushDataListener> list = dataListeners.get(type);
        if (list != null) {
            for (NSLongLinkApi.PushDataListener listener : list) {
                try {
                    listener.onPushData(message);
                } catch (RuntimeException e) {
                    HySignalLog.error(TAG, "data listener failed on uri %d: %s", message.uri, e);
                }
            }
        }
        if (type == LinkType.DEF_PUSH_LONG_LINK) {
            HySignalWrapper.getInstance().onPush(message);
        }
    }

    static NSLongLinkApi.HySignalMessage decode(byte[] frame) {
        JceInputStream is = new JceInputStream(frame);
        int uri = is.a(0, 0, true);
        byte[] data = is.a(new byte[0], 1, true);
        String groupId = is.a(2, false);
        return new NSLongLinkApi.HySignalMessage(uri, groupId, data);
    }

    private final class LongLink extends Thread {
        private final LinkType type;
        private volatile int state = STATE_CONNECTING;
        private volatile Socket socket;
        private volatile DataOutputStream out;
        private volatile boolean closed;

        LongLink(LinkType type) {
            super("hysignal-" + type.getName());
            this.type = type;
            setDaemon(true);
        }

        @Override
        public void run() {
            String address = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
            int colon = address.lastIndexOf(':');
            String host = colon > 0 ? address.substring(0, colon) : address;
            int port = colon > 0 ? Integer.parseInt(address.substring(colon + 1)) : 443;
            Long timeout = linkTimeouts.get(type);
            changeState(STATE_CONNECTING);
            try (Socket s = new Socket()) {
                socket = s;
                s.connect(new InetSocketAddress(host, port), timeout == null ? 10000 : timeout.intValue());
                if (closed) {
                    return;
                }
                out = new DataOutputStream(s.getOutputStream());
                changeState(STATE_CONNECTED);
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (!closed) {
                    int length = in.readInt();
                    if (length < 4 || length > MAX_FRAME) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] frame = new byte[length - 4];
                    in.readFully(frame);
                    NSLongLinkApi.HySignalMessage message;
                    int seq;
                    int errorCode;
                    try {
                        message = decode(frame);
                        JceInputStream is = new JceInputStream(frame);
                        seq = is.a(0, 3, false);
                        errorCode = is.a(0, 4, false);
                    } catch (RuntimeException e) {
                        HySignalLog.error(TAG, "undecodable frame on %s: %s", type.getName(), e);
                        continue;
                    }
                    if (seq != 0) {
                        if (!answer(seq, errorCode, message.data)) {
                            HySignalLog.info(TAG, "answer %d on %s came after its call ended", seq, type.getName());
                        }
                        continue;
                    }
                    dispatch(type, message);
                }
            } catch (IOException | RuntimeException e) {
                if (!closed) {
                    HySignalLog.error(TAG, "link %s to %s lost: %s", type.getName(), address, e);
                }
            } finally {
                out = null;
                synchronized (HySignalClient.this) {
                    LongLink current = links.get(type);
                    if (current == null || current == this) {
                        changeState(STATE_DISCONNECTED);
                        links.remove(type, this);
                        failPending(type);
                    } else {
                        state = STATE_DISCONNECTED;
                    }
                }
            }
        }

        /** Writes one frame; false when the link is not open or the write failed. */
        boolean send(byte[] payload) {
            DataOutputStream o = out;
            if (o == null) {
                return false;
            }
            try {
                synchronized (this) {
                    o.writeInt(payload.length + 4);
                    o.write(payload);
                    o.flush();
                }
                return true;
            } catch (IOException e) {
                HySignalLog.error(TAG, "send on %s failed: %s", type.getName(), e);
                close();
                return false;
            }
        }

        private void changeState(int newState) {
            if (state == newState && newState != STATE_CONNECTING) {
                return;
            }
            state = newState;
            if (type == LinkType.DEF_PUSH_LONG_LINK) {
                HySignalWrapper.getInstance().onLinkStateChange(newState);
            }
        }

        void close() {
            closed = true;
            Socket s = socket;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
        }
    }
}
