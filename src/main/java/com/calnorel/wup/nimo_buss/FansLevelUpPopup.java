/*
 * Holds a record of three long ids, two strings, three maps from Integer to String and an int, and
 * moves it between a JCE byte stream and an Android Parcel. writeTo sends the fields under numbers
 * 0 to 8, and readFrom reads them back by the same numbers. For each map field, readFrom passes a
 * static sample map that is built once and then shared. writeToParcel stores writeTo's output as
 * one byte array, and CREATOR rebuilds a default instance from that array through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FansLevelUpPopup extends JceStruct implements Parcelable, Cloneable {
    public long udbUserId;
    public long roomId;
    public long anchorId;
    public String anchorName;
    /**
     * May be null, both by default and whenever a caller passes null, so check it before reading
     * entries.
     */
    public Map<Integer, String> title;
    public Map<Integer, String> content;
    public Map<Integer, String> badgeName;
    public String badgeIcon;
    public int days;

    /**
     * Strings start at "", numbers at zero and the three maps at null; this is the state CREATOR
     * hands to readFrom.
     */
    public FansLevelUpPopup() {
        this.udbUserId = 0L;
        this.roomId = 0L;
        this.anchorId = 0L;
        this.anchorName = "";
        this.title = null;
        this.content = null;
        this.badgeName = null;
        this.badgeIcon = "";
        this.days = 0;
        setUdbUserId(this.udbUserId);
        setRoomId(this.roomId);
        setAnchorId(this.anchorId);
        setAnchorName(this.anchorName);
        setTitle(this.title);
        setContent(this.content);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setDays(this.days);
    }

    /**
     * Maps are stored as the caller's own references, not copied, so later changes to a passed map
     * show up in this object and in what writeTo sends.
     */
    public FansLevelUpPopup(long udbUserId, long roomId, long anchorId, String anchorName, Map<Integer, String> title, Map<Integer, String> content, Map<Integer, String> badgeName, String badgeIcon, int days) {
        this.udbUserId = 0L;
        this.roomId = 0L;
        this.anchorId = 0L;
        this.anchorName = "";
        this.title = null;
        this.content = null;
        this.badgeName = null;
        this.badgeIcon = "";
        this.days = 0;
        setUdbUserId(udbUserId);
        setRoomId(roomId);
        setAnchorId(anchorId);
        setAnchorName(anchorName);
        setTitle(title);
        setContent(content);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setDays(days);
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public Map<Integer, String> getTitle() {
        return this.title;
    }

    public void setTitle(Map<Integer, String> title) {
        this.title = title;
    }

    public Map<Integer, String> getContent() {
        return this.content;
    }

    public void setContent(Map<Integer, String> content) {
        this.content = content;
    }

    public Map<Integer, String> getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(Map<Integer, String> badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * True only for an instance of exactly this class with all nine fields equal through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansLevelUpPopup that = (FansLevelUpPopup) o;
        if (JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.anchorName, that.anchorName) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.content, that.content) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.days, that.days)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same nine fields that equals compares; because the maps are held by reference,
     * changing one after the object goes into a hash-based collection changes its hash.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{
                JceUtil.hashCode(this.udbUserId),
                JceUtil.hashCode(this.roomId),
                JceUtil.hashCode(this.anchorId),
                JceUtil.hashCode(this.anchorName),
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.content),
                JceUtil.hashCode(this.badgeName),
                JceUtil.hashCode(this.badgeIcon),
                JceUtil.hashCode(this.days)
        });
    }

    /**
     * Returns null rather than throwing on CloneNotSupportedException, so callers must check for
     * null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The ids and days are always passed; the strings and maps are passed only when non-null, so a
     * null map leaves its number (4, 5 or 6) out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.udbUserId, 0);
        _os.a(this.roomId, 1);
        _os.a(this.anchorId, 2);
        if (this.anchorName != null) {
            _os.c(this.anchorName, 3);
        }
        if (this.title != null) {
            _os.a(this.title, 4);
        }
        if (this.content != null) {
            _os.a(this.content, 5);
        }
        if (this.badgeName != null) {
            _os.a(this.badgeName, 6);
        }
        if (this.badgeIcon != null) {
            _os.c(this.badgeIcon, 7);
        }
        _os.a(this.days, 8);
    }

    /**
     * These are static, so there is one map per field, shared by every instance and every readFrom
     * call; readFrom creates each map on first use and does not replace it afterwards.
     */
    static Map<Integer, String> cache_title = null;
    static Map<Integer, String> cache_content = null;
    static Map<Integer, String> cache_badgeName = null;

    /**
     * Numeric reads pass the field's current value as well, which is zero after the default
     * constructor; every result goes through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.a(this.udbUserId, 0, false));
        setRoomId(_is.a(this.roomId, 1, false));
        setAnchorId(_is.a(this.anchorId, 2, false));
        setAnchorName(_is.a(3, false));
        // On the first call cache_title is null, so it is created with the single entry 0 to "";
        // later calls, from any instance, reuse it.
        if (cache_title == null) {
            cache_title = new HashMap<>();
            cache_title.put(0, "");
        }
        // The cast checks only that the result is a Map; the key and value types are not checked
        // here.
        setTitle((Map<Integer, String>) _is.a(cache_title, 4, false));
        if (cache_content == null) {
            cache_content = new HashMap<>();
            cache_content.put(0, "");
        }
        setContent((Map<Integer, String>) _is.a(cache_content, 5, false));
        if (cache_badgeName == null) {
            cache_badgeName = new HashMap<>();
            cache_badgeName.put(0, "");
        }
        setBadgeName((Map<Integer, String>) _is.a(cache_badgeName, 6, false));
        setBadgeIcon(_is.a(7, false));
        setDays(_is.a(this.days, 8, false));
    }

    /**
     * Gives all nine fields, maps included, with their names to a JceDisplayer at the given level,
     * in writeTo's order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.anchorName, "anchorName");
        _ds.a(this.title, "title");
        _ds.a(this.content, "content");
        _ds.a(this.badgeName, "badgeName");
        _ds.a(this.badgeIcon, "badgeIcon");
        _ds.a(this.days, "days");
    }

    /**
     * flags is ignored; the parcel receives writeTo's output as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.FansLevelUpPopup";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansLevelUpPopup";
    }

    public static final Creator<FansLevelUpPopup> CREATOR = new Creator<FansLevelUpPopup>() {
        public FansLevelUpPopup createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public FansLevelUpPopup[] newArray(int size) {
            return createArray(size);
        }

        // The array is loaded into a new stream first, and only then is a default instance built
        // and filled by readFrom.
        public FansLevelUpPopup readFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            FansLevelUpPopup result = new FansLevelUpPopup();
            result.readFrom(_is);
            return result;
        }

        public FansLevelUpPopup[] createArray(int size) {
            return new FansLevelUpPopup[size];
        }
    };
}
