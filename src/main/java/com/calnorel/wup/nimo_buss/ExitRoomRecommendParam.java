/*
 * Holds eight request fields (a nested BaseParam, four long values and three strings) and turns
 * them into and back from the Jce stream form with field numbers 0 through 7. writeToParcel wraps
 * the writeTo output in a single byte array. CREATOR hands that array to readFrom on a default
 * instance, so the numbers in writeTo and readFrom must stay paired. equals and hashCode cover all
 * eight fields, and readFrom shares the static cache_baseParam across every instance.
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

/**
 * Getters and setters only assign or return the matching public field, so writing a field directly
 * has the same effect.
 */
public class ExitRoomRecommendParam extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam = null;
    public long anchorId = 0;
    public long udbUserId = 0;
    public long gameId = 0;
    public String regionCode = "";
    public String language = "";
    /**
     * currentRoomId comes after the two strings, so it is number 6 even though it is a long like
     * anchorId, udbUserId and gameId.
     */
    public long currentRoomId = 0;
    public String group = "";

    /**
     * Passes each field's declared default back into its setter, giving a null baseParam, zero ids
     * and empty strings; CREATOR builds its objects through this constructor.
     */
    public ExitRoomRecommendParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setUdbUserId(this.udbUserId);
        setGameId(this.gameId);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCurrentRoomId(this.currentRoomId);
        setGroup(this.group);
    }

    /**
     * Takes all eight values in declaration order and stores them unchanged; nulls are allowed and
     * only cause writeTo to omit that field.
     */
    public ExitRoomRecommendParam(BaseParam baseParam, long anchorId, long udbUserId, long gameId, String regionCode, String language, long currentRoomId, String group) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setUdbUserId(udbUserId);
        setGameId(gameId);
        setRegionCode(regionCode);
        setLanguage(language);
        setCurrentRoomId(currentRoomId);
        setGroup(group);
    }

    @Override
    public boolean equals(Object pojo) {
        if (this == pojo) {
            return true;
        }
        // An exact class match is required, so even a subclass with the same values compares
        // unequal.
        if (pojo == null || getClass() != pojo.getClass()) {
            return false;
        }
        ExitRoomRecommendParam other = (ExitRoomRecommendParam) pojo;
        // All eight fields must pass JceUtil.a, and evaluation stops at the first pair that does
        // not.
        if (JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.anchorId, other.anchorId) && JceUtil.a(this.udbUserId, other.udbUserId) && JceUtil.a(this.gameId, other.gameId) && JceUtil.a(this.regionCode, other.regionCode) && JceUtil.a(this.language, other.language) && JceUtil.a(this.currentRoomId, other.currentRoomId) && JceUtil.a(this.group, other.group)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Slot order matches field order; because Arrays.hashCode mixes each slot by position,
        // swapping two entries changes the hash.
        Object[] values = new Object[8];
        values[0] = Integer.valueOf(JceUtil.a(this.baseParam));
        values[1] = Integer.valueOf(JceUtil.a(this.anchorId));
        values[2] = Integer.valueOf(JceUtil.a(this.udbUserId));
        values[3] = Integer.valueOf(JceUtil.a(this.gameId));
        values[4] = Integer.valueOf(JceUtil.a(this.regionCode));
        values[5] = Integer.valueOf(JceUtil.a(this.language));
        values[6] = Integer.valueOf(JceUtil.a(this.currentRoomId));
        values[7] = Integer.valueOf(JceUtil.a(this.group));
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        // Returns null instead of propagating CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExitRoomRecommendParam";
    }

    public String className() {
        return "NimoBuss.ExitRoomRecommendParam";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseParam and the three strings are written only when non-null, while the four longs at
        // numbers 1, 2, 3 and 6 are written every time.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.udbUserId, 2);
        jceOutputStream.a(this.gameId, 3);
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 4);
        }
        if (this.language != null) {
            jceOutputStream.c(this.language, 5);
        }
        jceOutputStream.a(this.currentRoomId, 6);
        if (this.group != null) {
            jceOutputStream.c(this.group, 7);
        }
    }

    /**
     * One BaseParam shared by all instances of this class, created lazily by the first readFrom
     * and not replaced afterwards.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The block above has already created cache_baseParam, so it is never null when passed
        // here.
        setBaseParam((BaseParam)jceInputStream.b(cache_baseParam, 0, false));
        // Numeric reads pass the current field value together with the number; the string reads
        // further down pass only the number.
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 2, false));
        setGameId(jceInputStream.a(this.gameId, 3, false));
        setRegionCode(jceInputStream.a(4, false));
        setLanguage(jceInputStream.a(5, false));
        // Read in the same position and with the same number 6 that writeTo uses, which keeps the
        // two methods aligned.
        setCurrentRoomId(jceInputStream.a(this.currentRoomId, 6, false));
        setGroup(jceInputStream.a(7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.gameId, "gameId");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.currentRoomId, "currentRoomId");
        jceDisplayer.a(this.group, "group");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo output as one byte array, the only thing CREATOR expects to find in the
     * parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * createFromParcel starts from the no-argument constructor and lets readFrom overwrite the
     * fields; newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ExitRoomRecommendParam> CREATOR = new Parcelable.Creator<ExitRoomRecommendParam>() {
        public ExitRoomRecommendParam createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.a(source.createByteArray());
            ExitRoomRecommendParam ret = new ExitRoomRecommendParam();
            ret.readFrom(is);
            return ret;
        }        public ExitRoomRecommendParam[] newArray(int size) {
            return new ExitRoomRecommendParam[size];
        }
    };

    public BaseParam getBaseParam() {
        return baseParam;
    }    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }    public long getAnchorId() {
        return anchorId;
    }    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }    public long getUdbUserId() {
        return udbUserId;
    }    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }    public long getGameId() {
        return gameId;
    }    public void setGameId(long gameId) {
        this.gameId = gameId;
    }    public String getRegionCode() {
        return regionCode;
    }    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }    public String getLanguage() {
        return language;
    }    public void setLanguage(String language) {
        this.language = language;
    }    public long getCurrentRoomId() {
        return currentRoomId;
    }    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }    public String getGroup() {
        return group;
    }    public void setGroup(String group) {
        this.group = group;
    }
}
