/*
 * Bundles request parameters for guild recommendations: a nested BaseParam plus room type, room id
 * and anchor id. writeTo writes the BaseParam under 0 only when it is set, and always writes the
 * three longs under 1 to 3. readFrom reads them back, using a static BaseParam prototype created
 * on first use. The Parcelable side wraps that encoding in one byte array, and equals, hashCode
 * and display cover all four fields.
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

public class GuildRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * A prototype for decoding the nested struct, built once by readFrom and reused by every
     * instance afterward.
     */
    static BaseParam cache_baseParam;
    /**
     * Null until set, and writeTo then omits number 0.
     */
    public BaseParam baseParam = null;
    public long roomType = 0;
    public long roomId = 0;
    public long anchorId = 0;

    /**
     * The setters store a null baseParam and zeros, so a default instance writes only numbers 1 to
     * 3.
     */
    public GuildRecommendParam() {
        setBaseParam(baseParam);
        setRoomType(roomType);
        setRoomId(roomId);
        setAnchorId(anchorId);
    }

    /**
     * Keeps the caller's BaseParam reference rather than a separate copy.
     */
    public GuildRecommendParam(BaseParam baseParam, long roomType, long roomId, long anchorId) {
        setBaseParam(baseParam);
        setRoomType(roomType);
        setRoomId(roomId);
        setAnchorId(anchorId);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object obj) {
        GuildRecommendParam p = null;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                p = (GuildRecommendParam) obj;
                // The nested BaseParam is compared first, then the three longs. A new field needs
                // adding here and in hashCode together.
                if (!JceUtil.a(this.baseParam, p.baseParam) || !JceUtil.a(this.roomType, p.roomType) || !JceUtil.a(this.roomId, p.roomId) || !JceUtil.a(this.anchorId, p.anchorId)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The order of the array matches equals, and changing it changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.roomType), JceUtil.a(this.roomId), JceUtil.a(this.anchorId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers receive null if the superclass throws CloneNotSupportedException.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Reading the field into a local once means the null check and the write use the same
        // reference.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            _os.a(baseParam, 0);
        }
        _os.a(this.roomType, 1);
        _os.a(this.roomId, 2);
        _os.a(this.anchorId, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Unlike the three numeric fields, which pass their current value to _is.a, the nested
        // struct is read through _is.b with the shared prototype.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setRoomType(_is.a(this.roomType, 1, false));
        setRoomId(_is.a(this.roomId, 2, false));
        setAnchorId(_is.a(this.anchorId, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.roomType, "roomType");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.anchorId, "anchorId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so a null baseParam is also missing from the parcel bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<GuildRecommendParam> CREATOR = new Creator<GuildRecommendParam>() {
        public GuildRecommendParam createFromParcel(Parcel parcel) {
            return readGuildRecommendParamFromParcel(parcel);
        }

        public GuildRecommendParam[] newArray(int size) {
            return newGuildRecommendParamArray(size);
        }

        // Mirrors writeToParcel: it reads one byte array and decodes it into a new default
        // instance, whose baseParam stays null only if the bytes hold none.
        public GuildRecommendParam readGuildRecommendParamFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArray);
            GuildRecommendParam result = new GuildRecommendParam();
            result.readFrom(jis);
            return result;
        }

        public GuildRecommendParam[] newGuildRecommendParamArray(int size) {
            return new GuildRecommendParam[size];
        }
    };

    public String className() {
        return "NimoBuss.GuildRecommendParam";
    }

    /**
     * Must match this class's package and name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuildRecommendParam";
    }
}
