/*
 * Carries one record about a fan and an anchor: the fan's id, name, avatar and avatar-box URLs, a
 * badge name and two badge icons, a level and the anchor's id. writeTo and readFrom move these
 * nine fields through JCE streams under field numbers 0 to 8. The Parcelable side wraps that same
 * encoding: writeToParcel stores the bytes from writeTo as one byte array, and CREATOR reads that
 * array back, builds a default instance and calls readFrom on it. equals, hashCode and display
 * each walk the same nine fields in declaration order.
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

public class TransDownUserFollow extends JceStruct implements Parcelable, Cloneable {
    /**
     * Strings start as "" rather than null, so writeTo includes every field of a fresh instance;
     * parseFromParcel builds its result with this constructor before calling readFrom.
     */
    public TransDownUserFollow() {
        this.setFansId(0L);
        this.setFansName("");
        this.setFansAvatarUrl("");
        this.setFansAvatarBoxUrl("");
        this.setBadgeName("");
        this.setBadgeIcon("");
        this.setLeftBadgeIcon("");
        this.setLevel(0);
        this.setAnchorId(0L);
    }

    /**
     * Values are stored as given, with no checks; passing null for any string means writeTo later
     * leaves that field out.
     */
    public TransDownUserFollow(long fansId, String fansName, String fansAvatarUrl, String fansAvatarBoxUrl, String badgeName, String badgeIcon, String leftBadgeIcon, int level, long anchorId) {
        this.setFansId(fansId);
        this.setFansName(fansName);
        this.setFansAvatarUrl(fansAvatarUrl);
        this.setFansAvatarBoxUrl(fansAvatarBoxUrl);
        this.setBadgeName(badgeName);
        this.setBadgeIcon(badgeIcon);
        this.setLeftBadgeIcon(leftBadgeIcon);
        this.setLevel(level);
        this.setAnchorId(anchorId);
    }

    public long getFansId() {
        return this.fansId;
    }

    public void setFansId(long fansId) {
        this.fansId = fansId;
    }

    public String getFansName() {
        return this.fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansAvatarUrl() {
        return this.fansAvatarUrl;
    }

    public void setFansAvatarUrl(String fansAvatarUrl) {
        this.fansAvatarUrl = fansAvatarUrl;
    }

    public String getFansAvatarBoxUrl() {
        return this.fansAvatarBoxUrl;
    }

    public void setFansAvatarBoxUrl(String fansAvatarBoxUrl) {
        this.fansAvatarBoxUrl = fansAvatarBoxUrl;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getLeftBadgeIcon() {
        return this.leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * The getClass test makes an instance of any subclass unequal; otherwise all nine fields are
     * compared pairwise through JceUtil.a, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TransDownUserFollow other = (TransDownUserFollow)o;
            return JceUtil.a(this.fansId, other.fansId) && JceUtil.a(this.fansName, other.fansName) && JceUtil.a(this.fansAvatarUrl, other.fansAvatarUrl) && JceUtil.a(this.fansAvatarBoxUrl, other.fansAvatarBoxUrl) && JceUtil.a(this.badgeName, other.badgeName) && JceUtil.a(this.badgeIcon, other.badgeIcon) && JceUtil.a(this.leftBadgeIcon, other.leftBadgeIcon) && JceUtil.a(this.level, other.level) && JceUtil.a(this.anchorId, other.anchorId);
        } else {
            return false;
        }
    }

    /**
     * Uses one slot per field, in the same order equals uses, folded by Arrays.hashCode; a new
     * field needs both a slot here (and a larger array) and a term in equals.
     */
    public int hashCode() {
        int[] i = new int[9];
        i[0] = JceUtil.a(this.fansId);
        i[1] = JceUtil.a(this.fansName);
        i[2] = JceUtil.a(this.fansAvatarUrl);
        i[3] = JceUtil.a(this.fansAvatarBoxUrl);
        i[4] = JceUtil.a(this.badgeName);
        i[5] = JceUtil.a(this.badgeIcon);
        i[6] = JceUtil.a(this.leftBadgeIcon);
        i[7] = JceUtil.a(this.level);
        i[8] = JceUtil.a(this.anchorId);
        return Arrays.hashCode(i);
    }

    /**
     * Returns whatever super.clone gives; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned, so callers see null rather than an error.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Field numbers 0 to 8 here must match those in readFrom, since each value is read back by its
     * number; renumbering one side alone misplaces data.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.fansId, 0);
        // A null string is skipped entirely, so with fansName null nothing goes out under number
        // 1; fansId, level and anchorId are written every time.
        if (this.fansName != null) {
            _os.c(this.fansName, 1);
        }

        if (this.fansAvatarUrl != null) {
            _os.c(this.fansAvatarUrl, 2);
        }

        if (this.fansAvatarBoxUrl != null) {
            _os.c(this.fansAvatarBoxUrl, 3);
        }

        if (this.badgeName != null) {
            _os.c(this.badgeName, 4);
        }

        if (this.badgeIcon != null) {
            _os.c(this.badgeIcon, 5);
        }

        if (this.leftBadgeIcon != null) {
            _os.c(this.leftBadgeIcon, 6);
        }

        _os.a(this.level, 7);
        _os.a(this.anchorId, 8);
    }

    public void readFrom(JceInputStream _is) {
        // Reads in the same number order as writeTo; for the three numeric fields the current
        // value is passed along, which is 0 on an instance fresh from the default constructor.
        this.setFansId(_is.a(this.fansId, 0, false));
        this.setFansName(_is.a(1, false));
        this.setFansAvatarUrl(_is.a(2, false));
        this.setFansAvatarBoxUrl(_is.a(3, false));
        this.setBadgeName(_is.a(4, false));
        this.setBadgeIcon(_is.a(5, false));
        this.setLeftBadgeIcon(_is.a(6, false));
        this.setLevel(_is.a(this.level, 7, false));
        this.setAnchorId(_is.a(this.anchorId, 8, false));
    }

    /**
     * Hands each field and its name to one JceDisplayer built on _os and _level, in declaration
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.fansId, "fansId");
        _ds.a(this.fansName, "fansName");
        _ds.a(this.fansAvatarUrl, "fansAvatarUrl");
        _ds.a(this.fansAvatarBoxUrl, "fansAvatarBoxUrl");
        _ds.a(this.badgeName, "badgeName");
        _ds.a(this.badgeIcon, "badgeIcon");
        _ds.a(this.leftBadgeIcon, "leftBadgeIcon");
        _ds.a(this.level, "level");
        _ds.a(this.anchorId, "anchorId");
    }

    /**
     * Parcel entry point: it reads exactly one byte array, the one writeToParcel writes, and
     * decodes it into a new default instance through readFrom.
     */
    public static final Creator<TransDownUserFollow> CREATOR = new Creator() {
        public TransDownUserFollow parseFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            TransDownUserFollow _in = new TransDownUserFollow();
            _in.readFrom(jis);
            return _in;
        }

        public TransDownUserFollow[] newTypedArray(int size) {
            return new TransDownUserFollow[size];
        }

        // This framework-facing array factory delegates to newTypedArray, so the arrays it returns
        // are typed as TransDownUserFollow[].
        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }
    };
    public long fansId;
    public String fansName;
    public String fansAvatarUrl;
    public String fansAvatarBoxUrl;
    public String badgeName;
    public String badgeIcon;
    public String leftBadgeIcon;
    public int level;
    public long anchorId;

    /**
     * Writes the whole struct as one byte array taken from jos.b() after writeTo has run; flags is
     * not used, and CREATOR must read exactly one array to stay in step.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    /**
     * A value of 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * className gives the name with the NimoBuss prefix, while fullClassName gives the Java
     * package path of this class.
     */
    public String className() {
        return "NimoBuss.TransDownUserFollow";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TransDownUserFollow";
    }
}
