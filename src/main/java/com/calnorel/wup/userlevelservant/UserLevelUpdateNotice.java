/*
 * Carries a level-update notice (user id, level, an id, a message string and a reward JSON string)
 * and converts it to and from JceOutputStream/JceInputStream and Android Parcels. writeToParcel
 * encodes through writeTo and stores one byte array. CREATOR reads that array into a
 * JceInputStream and runs readFrom on a default instance. writeTo and readFrom pair each field
 * with the same number, 0 to 4, and equals, hashCode and display cover the same five fields.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelUpdateNotice extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public int iLevel = 0;
    public int iId = 0;
    public String sMsg = "";
    /**
     * sRewardJson is stored and transferred as a plain string, and nothing in this class parses
     * it.
     */
    public String sRewardJson = "";

    /**
     * Each initializer value is passed back through its setter, so a subclass overriding a setter
     * sees these calls during construction.
     */
    public UserLevelUpdateNotice() {
        setLUid(lUid);
        setILevel(iLevel);
        setIId(iId);
        setSMsg(sMsg);
        setSRewardJson(sRewardJson);
    }

    /**
     * Strings are stored as given, including null, and writeTo later omits any null string.
     */
    public UserLevelUpdateNotice(long lUid, int iLevel, int iId, String sMsg, String sRewardJson) {
        setLUid(lUid);
        setILevel(iLevel);
        setIId(iId);
        setSMsg(sMsg);
        setSRewardJson(sRewardJson);
    }

    public static final Parcelable.Creator<UserLevelUpdateNotice> CREATOR = new Parcelable.Creator<UserLevelUpdateNotice>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelUpdateNotice createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelUpdateNotice[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * 构造对象。
         */
        public UserLevelUpdateNotice parseFromParcel(Parcel in) {
            // This reads the one byte array that writeToParcel wrote; both sides must use exactly
            // one array.
            byte[] bs = in.createByteArray();
            JceInputStream bb = new JceInputStream();
            bb.a(bs);
            UserLevelUpdateNotice _r = new UserLevelUpdateNotice();
            _r.readFrom(bb);
            return _r;
        }

        /**
         * 构造对象集合。
         */
        public UserLevelUpdateNotice[] newTypedArray(int size) {
            return new UserLevelUpdateNotice[size];
        }
    };

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSRewardJson() {
        return sRewardJson;
    }

    public void setSRewardJson(String sRewardJson) {
        this.sRewardJson = sRewardJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requiring the exact same runtime class keeps equals symmetric between this type and any
        // subclass.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        UserLevelUpdateNotice other = (UserLevelUpdateNotice) obj;
        // Evaluation stops at the first field pair for which JceUtil.a returns false; hashCode
        // must cover the same fields.
        return (true && JceUtil.a(lUid, other.lUid))
                && (true && JceUtil.a(iLevel, other.iLevel))
                && (true && JceUtil.a(iId, other.iId))
                && (true && JceUtil.a(sMsg, other.sMsg))
                && (true && JceUtil.a(sRewardJson, other.sRewardJson))
                ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five elements as result = 31 * result + element starting from
        // 1, so five zero elements would give 31^5 = 28629151.
        int[] anInt = new int[5];
        anInt[0] = JceUtil.a(lUid);
        anInt[1] = JceUtil.a(iLevel);
        anInt[2] = JceUtil.a(iId);
        anInt[3] = JceUtil.a(sMsg);
        anInt[4] = JceUtil.a(sRewardJson);
        return Arrays.hashCode(anInt);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
        Object _r = null;
        try {
            _r = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return _r;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(iLevel, 1);
        _os.a(iId, 2);
        // Null strings are skipped rather than written, and the three numeric fields are always
        // sent.
        if (sMsg != null) {
            _os.c(sMsg, 3);
        }
        if (sRewardJson != null) {
            _os.c(sRewardJson, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value with its number. Starting from a
        // default instance, those values are 0.
        setLUid(_is.a(lUid, 0, false));
        setILevel(_is.a(iLevel, 1, false));
        setIId(_is.a(iId, 2, false));
        // The string reads pass only the number and false, so the current sMsg and sRewardJson
        // values are not consulted.
        setSMsg(_is.a(3, false));
        setSRewardJson(_is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(iLevel, "iLevel");
        _ds.a(iId, "iId");
        _ds.a(sMsg, "sMsg");
        _ds.a(sRewardJson, "sRewardJson");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh stream per call means nothing from an earlier parcel leaks into this one.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        // This is a fixed name with a prefix differing from the Java package; fullClassName
        // returns the package-qualified name.
        return "Nimo.UserLevelUpdateNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelUpdateNotice";
    }
}
