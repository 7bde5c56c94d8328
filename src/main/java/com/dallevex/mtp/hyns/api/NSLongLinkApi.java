package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;

import java.util.Map;

/**
 * The long link of the network service: requests over the signal channel, and the messages the
 * servers push on it.
 */
public interface NSLongLinkApi {

    /** A message pushed by a server: its type (uri) and its JCE-encoded body. */
    class HySignalMessage {
        public final int uri;
        public final String groupId;
        public final byte[] data;

        public HySignalMessage(int uri, String groupId, byte[] data) {
            this.uri = uri;
            this.groupId = groupId;
            this.data = data;
        }
    }

    interface PushListener {
        void onPush(HySignalMessage message);

        void onLinkStateChange(int state);
    }

    interface PushDataListener {
        void onPushData(HySignalMessage message);
    }

    interface PushStatListener {
        void onPushStat(HySignalMessage message, long receiveTime);
    }

    Call newCall(Request request);

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    boolean addPushDataListener(LinkType type, PushDataListener listener);

    boolean removePushDataListener(LinkType type, PushDataListener listener);

    int getLongLinkStatus();

    void updateClientParams(Map<String, String> clientParams);

    void setLinkTimeout(LinkType type, long duration);

    boolean connectLongLink(LinkType type);

    boolean disconnectLongLink(LinkType type);

    boolean addPushStatListener(PushStatListener listener);

    boolean removePushStatListener(PushStatListener listener);

    void setCustomIPList(LinkType type, String[] ipList, int ipType);

    void setHeartbeat(boolean isEnable, long interval);
}
