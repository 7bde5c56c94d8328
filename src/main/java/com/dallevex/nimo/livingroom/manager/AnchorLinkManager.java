/*
 * Keeps the state of an anchor link between this room and a peer room: a status value, the two
 * presenters split into self and peer, and two slot integers. After register subscribes the
 * manager to the event bus, link-change notices arrive on the main thread. They update the status
 * and the presenters and post the outcome on the message bus, while network-quality notices are
 * passed on unchanged. Presenter A or B becomes self when its room id matches the current room
 * from LivingRoomManager. destroy clears the link through HyAgoraProxy, unregisters the manager
 * and resets its state.
 */
package com.dallevex.nimo.livingroom.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NoticePresenterLinkChange;
import com.calnorel.wup.nimobase.NoticePresenterLinkNetworkQua;
import com.calnorel.wup.nimobase.PresenterInfo;
import com.calnorel.wup.nimobase.PresenterLinkInfo;

import huya.com.libagora.HyAgoraProxy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播连麦管理类
 */
public class AnchorLinkManager {

    private static final String logTag = "AnchorLinkManager";

    /**
     * These values match the iType codes of NoticePresenterLinkChange that onLivingShowLinkEvent
     * compares against.
     */
    public static final int LINK_STATUS_INVALID = 0;
    public static final int LINK_STATUS_VALID = 1;
    public static final int LINK_STATUS_WILL_INVALID = 2;

    private static AnchorLinkManager instance = null;

    private PresenterInfo selfInfo;
    private PresenterInfo peerInfo;
    private int linkStatus = LINK_STATUS_INVALID;



    private AnchorLinkManager() {
    }

    public static AnchorLinkManager getInstance() {
        if (instance == null) {
            synchronized (AnchorLinkManager.class) {
                if (instance == null) {
                    instance = new AnchorLinkManager();
                }
            }
        }
        return instance;
    }


    public int getLinkStatus() {
        return linkStatus;
    }

    /**
     * Unlike the event handler, which assigns linkStatus directly, this setter also posts the new
     * status on the show_pk_change_giftpub_location channel.
     */
    public void setLinkStatus(int linkStatus) {
        this.linkStatus = linkStatus;
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location",
                Integer.class).postValue(linkStatus);
    }

    public PresenterInfo getSelfInfo() {
        return selfInfo;
    }

    public PresenterInfo getPeerInfo() {
        return peerInfo;
    }

    /**
     * tInfoA decides the sides, so a null A leaves everything unchanged. If A's room id equals the
     * current room, A is self and B is peer; otherwise they are swapped. For example, with current
     * room 100 and A.lRoomId 200, self becomes B and peer becomes A. B may be null and is stored
     * as it is.
     */
    public void updateFromLinkInfo(PresenterLinkInfo linkInfo) {
        if (linkInfo == null || linkInfo.tInfoA == null) {
            return;
        }
        if (linkInfo.tInfoA.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
            selfInfo = linkInfo.tInfoA;
            peerInfo = linkInfo.tInfoB;
        } else {
            selfInfo = linkInfo.tInfoB;
            peerInfo = linkInfo.tInfoA;
        }
    }

    /**
     * Sets both sides directly, with no room-id check, and leaves linkStatus unchanged.
     */
    public void setPresenterInfos(PresenterInfo selfInfo, PresenterInfo peerInfo){
        this.selfInfo = selfInfo;
        this.peerInfo = peerInfo;
    }

    /**
     * Must be called before link events can reach onLivingShowLinkEvent; destroy undoes the
     * registration.
     */
    public void register() {
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowLinkEvent(LivingShowLinkEvent event) {
        switch (event.getCode()) {
            case 2013:
                // Code 2013 carries a NoticePresenterLinkChange whose iType selects the branch
                // below.
                NoticePresenterLinkChange rsp = (NoticePresenterLinkChange) event.getData();
                // Invalid: clears the status and both presenters, then posts 1 on
                // showAnchorLinkStatus.
                if (rsp.iType == LINK_STATUS_INVALID) {
                    this.linkStatus = LINK_STATUS_INVALID;
                    selfInfo = null;
                    peerInfo = null;
                    NiMoMessageBus.getInstance().with("showAnchorLinkStatus",
                            Integer.class).postValue(1);
                } else if (rsp.iType == LINK_STATUS_VALID) {
                    // Valid: sets the status, assigns the sides as updateFromLinkInfo does when
                    // tInfoA is present, then posts 2.
                    this.linkStatus = LINK_STATUS_VALID;
                    if (rsp.tInfoA != null) {
                        if (rsp.tInfoA.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                            selfInfo = rsp.tInfoA;
                            peerInfo = rsp.tInfoB;
                        } else {
                            selfInfo = rsp.tInfoB;
                            peerInfo = rsp.tInfoA;
                        }
                    }
                    NiMoMessageBus.getInstance().with("showAnchorLinkStatus",
                            Integer.class).postValue(2);
                } else if (rsp.iType == LINK_STATUS_WILL_INVALID) {
                    // Will-invalid only refreshes the sides. linkStatus keeps its previous value
                    // and nothing is posted.
                    if (rsp.tInfoA != null) {
                        if (rsp.tInfoA.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                            selfInfo = rsp.tInfoA;
                            peerInfo = rsp.tInfoB;
                        } else {
                            selfInfo = rsp.tInfoB;
                            peerInfo = rsp.tInfoA;
                        }
                    }
                }
                break;
            case 2015:
                Object data = event.getData();
                // Uses setValue, while the other channels use postValue; this handler is
                // subscribed on the main thread.
                if (data instanceof NoticePresenterLinkNetworkQua) {
                    NiMoMessageBus.getInstance().with("show_pk_anchor_network_quality",
                            NoticePresenterLinkNetworkQua.class).setValue((NoticePresenterLinkNetworkQua) data);
                }
                break;
        }
    }

    public void destroy() {
        // Any exception is printed and swallowed. A throw from clearHyLink skips both unregister
        // and reset.
        try {
            LogUtil.debug(logTag, logTag + " destroy");
            HyAgoraProxy.getInstance().clearHyLink();
            EventBusManager.unregister(this);
            reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves linkSlotOne and linkSlotTwo unchanged.
     */
    public void reset(){
        linkStatus = LINK_STATUS_INVALID;
        selfInfo = null;
        peerInfo = null;
    }


    /**
     * Plain stored integers; nothing in this class resets them.
     */
    private int linkSlotOne;
    private int linkSlotTwo;

    public int getLinkSlotOne() {
        return linkSlotOne;
    }

    public void setLinkSlotOne(int linkSlotOne) {
        this.linkSlotOne = linkSlotOne;
    }

    public int getLinkSlotTwo() {
        return linkSlotTwo;
    }

    public void setLinkSlotTwo(int linkSlotTwo) {
        this.linkSlotTwo = linkSlotTwo;
    }

}
