/*
 * Holds a downstream packet naming a fan and an anchor, with the fan's id and an optional
 * FanLevelBadge, on top of what BaseTransDownPacketRsp carries. Equality is keyed on fanId and
 * fanName only, so hash-based collections treat repeated packets for the same positive fan id and
 * name as one entry.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

import java.io.Serializable;
import java.util.Objects;

public class TransDownAnchorPacketRsp  extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 3386330315434235837L;
    public TransDownAnchorPacketRsp() {

    }

    private long fanId;

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    /**
     * Leaves fanId at 0, so under equals such a packet matches only itself until setFanId stores a
     * positive id.
     */
    public TransDownAnchorPacketRsp(String fanName, String anchorName) {
        this.fanName = fanName;
        this.anchorName = anchorName;
    }

    private String fanName;
    private String anchorName;
    private FanLevelBadge fanBadgeInfo;

    public String getFanName() {
        return fanName;
    }

    public FanLevelBadge getFanBadgeInfo() {
        return fanBadgeInfo;
    }

    public void setFanBadgeInfo(FanLevelBadge fanBadgeInfo) {
        this.fanBadgeInfo = fanBadgeInfo;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Compares only fanId and fanName, ignoring anchorName, fanBadgeInfo and inherited state. For
     * example, two packets with fanId 42 and fanName "a" are equal even if their anchor names
     * differ, while two with fanId 0 and fanName "a" are not, because fanId > 0 fails. The
     * getClass test keeps subclasses from ever matching.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o == null || getClass() != o.getClass()){
            return false;
        }
        TransDownAnchorPacketRsp p = (TransDownAnchorPacketRsp) o;
        // only packets with a valid fan id can be equal
        return this.fanId > 0 && this.fanId == p.fanId && Objects.equals(this.fanName, p.fanName);
    }

    /**
     * Hashes the same two fields that equals compares, so equal packets always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.fanId, this.fanName);
    }


    /**
     * Static nested holder for badge display data with no logic; fanLevel defaults to 0 and the
     * icon strings to null.
     */
    public static class FanLevelBadge{
        private int  fanLevel;
        private String badgeName;
        private String badgeIcon;
        private String leftBadgeIcon;

        public int getFanLevel() {
            return fanLevel;
        }

        public void setFanLevel(int fanLevel) {
            this.fanLevel = fanLevel;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public String getBadgeIcon() {
            return badgeIcon;
        }

        public void setBadgeIcon(String badgeIcon) {
            this.badgeIcon = badgeIcon;
        }

        public String getLeftBadgeIcon() {
            return leftBadgeIcon;
        }

        public void setLeftBadgeIcon(String leftBadgeIcon) {
            this.leftBadgeIcon = leftBadgeIcon;
        }
    }
}
