/*
 * Holds the seat and room state of a voice live room in one lazily created instance. The state
 * covers the seat list with the host at index 0, the host seat, voice and mode flags, the room's
 * club info and a few session values. updateSeats replaces the list and the host. The query
 * methods compare seat uids with the logged-in user from UserMgr or a given uid, and compare
 * iSeatStatus with 0, 1 or 2. Guest queries start at index 1 so the host slot is skipped. Most
 * other fields are plain getters and setters; setVoiceActive also resets the voice state when
 * voice is turned off and posts a fragment event.
 */
package com.dallevex.nimo.livingroom.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.livingroom.manager.voice.CharmManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音直播间麦位与状态管理
 */
public class LivingAudioManager {

    private static final String logTag = "LivingAudioManager";

    private static LivingAudioManager instance = null;

    /**
     * updateSeats overwrites index 0 with the host. Entries can be null, and the loops skip them.
     */
    private List<MeetingSeat> seats = new ArrayList<>();
    private MeetingSeat hostSeat = null;

    /**
     * Returns the live list, so callers see later updates, and any change a caller makes goes into
     * this state.
     */
    public List<MeetingSeat> getSeats() {
        return seats;
    }

    public MeetingSeat getHostSeat() {
        return hostSeat;
    }

    public boolean isHostSeat(MeetingSeat meetingSeat) {
        if (meetingSeat != null && hostSeat != null) {
            // Compares by uid, so a different seat object for the same user still counts as the
            // host.
            return meetingSeat.lUID == hostSeat.lUID;
        }
        return false;
    }

    public long getHostUid() {
        // Returns -1 when no host seat is known.
        return hostSeat != null ? hostSeat.lUID : -1L;
    }


    private boolean voiceActive = false;
    private int voiceState = 0;
    private CharmManager charmManager = new CharmManager();
    private String roomLabel = "";

    private boolean allSeatLocked = false;
    private boolean allMicMuted = false;
    private boolean specialModeEnabled = false;


    private boolean voiceRoomFlag = false;


    public static final int MAX_VALUE_LIMIT = 10000;

    private GetRoomClubInfoRsp clubInfo;
    // 娱乐直播状态
    private int entertainStatus;

    private LivingAudioManager() {

    }

    public static LivingAudioManager getInstance() {
        if (instance == null) {
            synchronized (LivingAudioManager.class) {
                if (instance == null) {
                    instance = new LivingAudioManager();
                }
            }
        }
        return instance;
    }

    public boolean isVoiceActive() {
        return voiceActive;
    }

    public void setVoiceActive(boolean active) {
        this.voiceActive = active;

        // Turning voice off also resets voiceState to 0, so isVoiceStateOn reads false. Turning
        // voice on keeps the last state.
        if (!voiceActive) {
            voiceState = 0;
        }

        // Event 135 goes through postIfSubscribed on every call, whether voice turns on or off.
        EventBusManager.postIfSubscribed(new LivingVoiceFragmentEvent<Integer>(135));
    }


    public void setVoiceRoomFlag(boolean flag) {
        voiceRoomFlag = flag;

    }

    public boolean isVoiceRoomFlag() {
        return voiceRoomFlag;
    }

    public boolean isVoiceStateOn() {
        // Only state 1 counts as on. Any other value, including the 0 set when voice turns off, is
        // off.
        return voiceState == 1;
    }

    public int getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(int prohibitWordState) {
        voiceState = prohibitWordState;
    }

    /**
     * 更新麦位信息，第一个位置为主播
     */
    public void updateSeats(List<MeetingSeat> meetingSeats, MeetingSeat host) {
        // The list is cleared and refilled in place rather than reassigned, so references handed
        // out by getSeats keep pointing at the current seats.
        seats.clear();
        if (meetingSeats != null) {
            seats.addAll(meetingSeats);
        }

        // The host replaces the first input entry; for example, input [a,b,c] with host h gives
        // [h,b,c]. With a null or empty input the list stays empty and the host is kept only in
        // hostSeat.
        if (seats.size() > 0) {
            seats.set(0, host);
        }

        hostSeat = host;
    }

    public boolean isSelfOnSeat() {
        return isSelfHost() || isSelfInGuestSeats();
    }

    public boolean isSelfInGuestSeats() {
        if (seats == null) {
            return false;
        }
        // Starts at 1 to skip the host slot; null seats are skipped.
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i) != null && seats.get(i).lUID == UserMgr.getInstance().getUdbUserId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelfHost() {
        return hostSeat != null && hostSeat.lUID == UserMgr.getInstance().getUdbUserId();
    }

    public boolean isUidOnSeat(long peerUid) {
        return isUidHost(peerUid) || isUidInGuestSeats(peerUid);
    }

    public boolean isUidInGuestSeats(long peerUid) {
        if (seats == null) {
            return false;
        }
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i) != null && seats.get(i).lUID == peerUid) {
                return true;
            }
        }
        return false;
    }

    public boolean isUidHost(long peerUid) {
        return hostSeat != null && hostSeat.lUID == peerUid;
    }

    public MeetingSeat getSelfSeat() {
        // The host seat is checked first, then the loop covers every slot, including index 0.
        if (hostSeat != null && hostSeat.lUID == UserMgr.getInstance().getUdbUserId()) {
            return hostSeat;
        }
        for (MeetingSeat seat : seats) {
            if (seat != null && seat.lUID == UserMgr.getInstance().getUdbUserId()) {
                return seat;
            }
        }
        return null;
    }


    /**
     * True when every non-null guest seat has status 1, and also true when there are no guests.
     */
    public boolean areAllGuestSeatsReady() {
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i) != null && seats.get(i).iSeatStatus != 1) {
                return false;
            }
        }
        return true;
    }

    public boolean isHostSeatReady() {
        // A null host counts as not ready here, whereas isHostSeatOpen treats a null host as open.
        return hostSeat != null && hostSeat.iSeatStatus == 1;
    }

    /**
     * Fails only on status 0; null seats and an empty guest list pass.
     */
    public boolean areAllGuestSeatsAvailable() {
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i) != null && seats.get(i).iSeatStatus == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True unless the host seat or any guest seat has status 2.
     */
    public boolean canTakeSeat() {
        return isHostSeatOpen() && areGuestSeatsOpen();
    }

    public boolean isHostSeatOpen() {
        return hostSeat == null || hostSeat.iSeatStatus != 2;
    }

    public boolean areGuestSeatsOpen() {
        if (seats.size() > 0) {
            for (int i = 1; i < seats.size(); i++) {
                if (seats.get(i) != null && seats.get(i).iSeatStatus == 2) {
                    return false;
                }
            }
        }
        return true;
    }

    public CharmManager getCharmManager() {
        return charmManager;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public void applyRoomInfo(MeetingRoomInfo meetingRoomInfo) {
        if (meetingRoomInfo != null) {
            // Only the value 1 sets each flag, and any other value clears it. A null info leaves
            // all three fields unchanged.
            allSeatLocked = meetingRoomInfo.iAllSeatStatus == 1 ? true : false;
            allMicMuted = meetingRoomInfo.iAllMicStatus == 1 ? true : false;
            this.entertainStatus = meetingRoomInfo.iEntertainStatus;
        }
    }

    public boolean isAllSeatLocked() {
        return allSeatLocked;
    }

    public boolean isAllMicMuted() {
        return allMicMuted;
    }

    public int getEntertainStatus() {
        return entertainStatus;
    }

    public boolean isSpecialModeEnabled() {
        return specialModeEnabled;
    }

    public void setSpecialModeEnabled(boolean specialModeEnabled) {
        this.specialModeEnabled = specialModeEnabled;
    }


    public GetRoomClubInfoRsp getClubInfo() {
        GetRoomClubInfoRsp info = clubInfo;
        // Falls back when no info is stored or when its owner is not the current anchor. The
        // fallback is a new object that is not stored, so the error is logged on every such call.
        if (info == null || info.lOwnerUid != LivingRoomManager.getInstance().getAnchorId()) {
            // 数据缺失或不属于当前主播时返回默认值
            info = new GetRoomClubInfoRsp();
            info.iJoinFee = 999999;
            LogUtil.error(getClass().getSimpleName(), "请求数据失败 from getRoomClubInfo jdw.");
        }
        return info;
    }

    public void setClubInfo(GetRoomClubInfoRsp clubInfo) {
        this.clubInfo = clubInfo;
    }

    /**
     * True while the user's application for a seat waits in the queue.
     */
    private boolean linkApplying;

    public boolean isLinkApplying() {
        return linkApplying;
    }

    public void setLinkApplying(boolean linkApplying) {
        this.linkApplying = linkApplying;
    }

    /** Session id of the voice room's current meeting; "" until the meeting info arrives. */
    private String sessionId = "";

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        // Null is turned into the empty string, so the getter never returns null.
        this.sessionId = sessionId == null ? "" : sessionId;
    }
}
