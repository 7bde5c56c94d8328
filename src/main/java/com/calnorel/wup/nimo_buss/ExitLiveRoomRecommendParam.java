/*
 * Holds eleven request fields (a nested BaseParam, six numbers and four strings) and turns them
 * into and back from the Jce stream form. writeTo and readFrom give each field the same number, 0
 * through 10. The Parcelable methods reuse that pair: writeToParcel stores the writeTo output as
 * one byte array, and CREATOR rebuilds an object by feeding that array to readFrom. equals and
 * hashCode both run over all eleven fields. readFrom shares one static BaseParam, cache_baseParam,
 * across every instance.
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
 * Fields are public and are also wrapped by getters and setters that only assign or return them,
 * so both routes change the same state.
 */
public class ExitLiveRoomRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null, and writeTo leaves it out while it is null; it is number 0 on both the write
     * and the read side.
     */
    public BaseParam baseParam = null;
    public int isBuy = 0;
    public long roomType = 0;
    public int lcid = 0;
    public long roomId = 0;
    public int isNewer = 0;
    public int shortTimeRecommend = 0;
    /**
     * The four strings start empty rather than null, so a fresh object writes all of them; a
     * string later set to null is skipped by writeTo.
     */
    public String region = "";
    public String mid = "";
    public String group = "";
    public String language = "";

    /**
     * Each setter receives the field's own declared default, so the object ends with a null
     * baseParam, zero numbers and empty strings; createFromParcel builds through this constructor
     * before calling readFrom.
     */
    public ExitLiveRoomRecommendParam() {
        setBaseParam(this.baseParam);
        setIsBuy(this.isBuy);
        setRoomType(this.roomType);
        setLcid(this.lcid);
        setRoomId(this.roomId);
        setIsNewer(this.isNewer);
        setShortTimeRecommend(this.shortTimeRecommend);
        setRegion(this.region);
        setMid(this.mid);
        setGroup(this.group);
        setLanguage(this.language);
    }

    /**
     * Stores every argument unchanged through its setter; a null baseParam or null strings are
     * accepted and only matter later, when writeTo skips them.
     */
    public ExitLiveRoomRecommendParam(BaseParam baseParam, int isBuy, long roomType, int lcid, long roomId, int isNewer, int shortTimeRecommend, String region, String mid, String group, String language) {
        setBaseParam(baseParam);
        setIsBuy(isBuy);
        setRoomType(roomType);
        setLcid(lcid);
        setRoomId(roomId);
        setIsNewer(isNewer);
        setShortTimeRecommend(shortTimeRecommend);
        setRegion(region);
        setMid(mid);
        setGroup(group);
        setLanguage(language);
    }

    @Override
    public boolean equals(Object pojo) {
        if (this == pojo) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals this type even
        // with identical fields.
        if (pojo == null || getClass() != pojo.getClass()) {
            return false;
        }
        ExitLiveRoomRecommendParam other = (ExitLiveRoomRecommendParam) pojo;
        // Fields are checked in declaration order through JceUtil.a, and the && chain stops at the
        // first pair that fails, so later fields are not examined.
        if (JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.isBuy, other.isBuy) && JceUtil.a(this.roomType, other.roomType) && JceUtil.a(this.lcid, other.lcid) && JceUtil.a(this.roomId, other.roomId) && JceUtil.a(this.isNewer, other.isNewer) && JceUtil.a(this.shortTimeRecommend, other.shortTimeRecommend) && JceUtil.a(this.region, other.region) && JceUtil.a(this.mid, other.mid) && JceUtil.a(this.group, other.group) && JceUtil.a(this.language, other.language)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Array positions follow the field order, and Arrays.hashCode weights each slot by its
        // position, so reordering these lines changes the hash even for the same values.
        Object[] values = new Object[11];
        values[0] = Integer.valueOf(JceUtil.a(this.baseParam));
        values[1] = Integer.valueOf(JceUtil.a(this.isBuy));
        values[2] = Integer.valueOf(JceUtil.a(this.roomType));
        values[3] = Integer.valueOf(JceUtil.a(this.lcid));
        values[4] = Integer.valueOf(JceUtil.a(this.roomId));
        values[5] = Integer.valueOf(JceUtil.a(this.isNewer));
        values[6] = Integer.valueOf(JceUtil.a(this.shortTimeRecommend));
        values[7] = Integer.valueOf(JceUtil.a(this.region));
        values[8] = Integer.valueOf(JceUtil.a(this.mid));
        values[9] = Integer.valueOf(JceUtil.a(this.group));
        values[10] = Integer.valueOf(JceUtil.a(this.language));
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException the method returns null, so callers
        // must be ready for a null copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExitLiveRoomRecommendParam";
    }

    /**
     * Unlike fullClassName, this returns a NimoBuss-prefixed name that does not match the Java
     * package.
     */
    public String className() {
        return "NimoBuss.ExitLiveRoomRecommendParam";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the reference fields are guarded; the six numbers are always written, so numbers 1
        // to 6 appear for every object while 0 and 7 to 10 can be absent.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.isBuy, 1);
        jceOutputStream.a(this.roomType, 2);
        jceOutputStream.a(this.lcid, 3);
        jceOutputStream.a(this.roomId, 4);
        jceOutputStream.a(this.isNewer, 5);
        jceOutputStream.a(this.shortTimeRecommend, 6);
        if (this.region != null) {
            jceOutputStream.c(this.region, 7);
        }
        if (this.mid != null) {
            jceOutputStream.c(this.mid, 8);
        }
        if (this.group != null) {
            jceOutputStream.c(this.group, 9);
        }
        if (this.language != null) {
            jceOutputStream.c(this.language, 10);
        }
    }

    /**
     * Static, so one BaseParam object is shared by every instance of this class; it is created on
     * the first readFrom call and kept afterwards.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Passes the shared cache_baseParam together with number 0, the same number writeTo uses
        // for baseParam.
        setBaseParam((BaseParam)jceInputStream.b(cache_baseParam, 0, false));
        // Each numeric read passes the field's current value along with its number; in an object
        // built by createFromParcel those values are the constructor defaults.
        setIsBuy(jceInputStream.a(this.isBuy, 1, false));
        setRoomType(jceInputStream.a(this.roomType, 2, false));
        setLcid(jceInputStream.a(this.lcid, 3, false));
        setRoomId(jceInputStream.a(this.roomId, 4, false));
        setIsNewer(jceInputStream.a(this.isNewer, 5, false));
        setShortTimeRecommend(jceInputStream.a(this.shortTimeRecommend, 6, false));
        // String reads pass only the number and the false flag, unlike the numeric reads above,
        // and the result is stored as returned.
        setRegion(jceInputStream.a(7, false));
        setMid(jceInputStream.a(8, false));
        setGroup(jceInputStream.a(9, false));
        setLanguage(jceInputStream.a(10, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each field is handed to a JceDisplayer built over sb at the given level, labelled with
        // its Java field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.isBuy, "isBuy");
        jceDisplayer.a(this.roomType, "roomType");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.isNewer, "isNewer");
        jceDisplayer.a(this.shortTimeRecommend, "shortTimeRecommend");
        jceDisplayer.a(this.region, "region");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.group, "group");
        jceDisplayer.a(this.language, "language");
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel gets a single byte array holding the writeTo output, so the parcel layout changes
     * whenever writeTo changes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Reverses writeToParcel: it reads the byte array back, builds a default object and fills it
     * through readFrom, so both sides must keep the same field numbers.
     */
    public static final Parcelable.Creator<ExitLiveRoomRecommendParam> CREATOR = new Parcelable.Creator<ExitLiveRoomRecommendParam>() {
        public ExitLiveRoomRecommendParam createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.a(source.createByteArray());
            ExitLiveRoomRecommendParam ret = new ExitLiveRoomRecommendParam();
            ret.readFrom(is);
            return ret;
        }        public ExitLiveRoomRecommendParam[] newArray(int size) {
            return new ExitLiveRoomRecommendParam[size];
        }
    };

    public BaseParam getBaseParam() {
        return baseParam;
    }    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }    public int getIsBuy() {
        return isBuy;
    }    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }    public long getRoomType() {
        return roomType;
    }    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }    public int getLcid() {
        return lcid;
    }    public void setLcid(int lcid) {
        this.lcid = lcid;
    }    public long getRoomId() {
        return roomId;
    }    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }    public int getIsNewer() {
        return isNewer;
    }    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }    public int getShortTimeRecommend() {
        return shortTimeRecommend;
    }    public void setShortTimeRecommend(int shortTimeRecommend) {
        this.shortTimeRecommend = shortTimeRecommend;
    }    public String getRegion() {
        return region;
    }    public void setRegion(String region) {
        this.region = region;
    }    public String getMid() {
        return mid;
    }    public void setMid(String mid) {
        this.mid = mid;
    }    public String getGroup() {
        return group;
    }    public void setGroup(String group) {
        this.group = group;
    }    public String getLanguage() {
        return language;
    }    public void setLanguage(String language) {
        this.language = language;
    }
}
