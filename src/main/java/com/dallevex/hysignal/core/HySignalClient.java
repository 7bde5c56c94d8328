package com.dallevex.hysignal.core;

import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.taf.jce.JceInputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The long links of the signal channel. Each link is a TCP connection to its host on which the
 * server pushes messages; every message goes to the data listeners registered for its link, and
 * the messages of the default push link also to the {@link HySignalWrapper}'s push listeners.
 *
 * <p>A pushed frame is a 4-byte big-endian length (counting those 4 bytes) followed by a JCE
 * struct: 0 the message type (uri, int), 1 the body (bytes), 2 the group id (string, optional).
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

    private static final String TAG = "HySignalClient";
    private static final int MAX_FRAME = 8 * 1024 * 1024;
    private static final HySignalClient INSTANCE = new HySignalClient();

    private final Map<LinkType, List<NSLongLinkApi.PushDataListener>> dataListeners = new ConcurrentHashMap<>();
    private final Map<LinkType, LongLink> links = new ConcurrentHashMap<>();
    private final Map<LinkType, Long> linkTimeouts = new ConcurrentHashMap<>();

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
                    try {
                        message = decode(frame);
                    } catch (RuntimeException e) {
                        HySignalLog.error(TAG, "undecodable push on %s: %s", type.getName(), e);
                        continue;
                    }
                    dispatch(type, message);
                }
            } catch (IOException | RuntimeException e) {
                if (!closed) {
                    HySignalLog.error(TAG, "link %s to %s lost: %s", type.getName(), address, e);
                }
            } finally {
                changeState(STATE_DISCONNECTED);
                links.remove(type, this);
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
