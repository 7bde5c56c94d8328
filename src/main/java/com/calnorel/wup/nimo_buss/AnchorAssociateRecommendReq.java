/*
 * Carries a nested BaseParam, an int lcid, three longs (anchorId, roomId, roomType) and two
 * strings (language, region), and converts them to and from a numbered JCE stream and an Android
 * Parcel. writeTo emits the fields under the numbers 0 to 6 in declaration order and skips null
 * references, and readFrom reads them back under the same numbers. The nested BaseParam is decoded
 * against a single static template object instead of a template list. Parcels hold the writeTo
 * bytes as one byte array, which CREATOR turns back into an object through readFrom.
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

public class AnchorAssociateRecommendReq extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam;
    public int lcid;
    public long anchorId;
    public String language;
    public long roomId;
    public long roomType;
    public String region;

    /**
     * Defaults are 0 for the int and the longs, empty strings for language and region, and a null
     * baseParam; each is then passed through its setter.
     */
    public AnchorAssociateRecommendReq() {
        this.baseParam = null;
        this.lcid = 0;
        this.anchorId = 0;
        this.language = "";
        this.roomId = 0;
        this.roomType = 0;
        this.region = "";

        setBaseParam(this.baseParam);
        setLcid(this.lcid);
        setAnchorId(this.anchorId);
        setLanguage(this.language);
        setRoomId(this.roomId);
        setRoomType(this.roomType);
        setRegion(this.region);
    }

    /**
     * Values are stored as given, including a null baseParam or null strings; writeTo later leaves
     * null references out.
     */
    public AnchorAssociateRecommendReq(BaseParam baseParam, int lcid, long anchorId, String language, long roomId, long roomType, String region) {
        this.baseParam = null;
        this.lcid = 0;
        this.anchorId = 0;
        this.language = "";
        this.roomId = 0;
        this.roomType = 0;
        this.region = "";

        setBaseParam(baseParam);
        setLcid(lcid);
        setAnchorId(anchorId);
        setLanguage(language);
        setRoomId(roomId);
        setRoomType(roomType);
        setRegion(region);
    }

    public String className() {
        return "NimoBuss.AnchorAssociateRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Comparing getClass() keeps subclass instances from ever being equal to an instance of
        // this class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        AnchorAssociateRecommendReq d = (AnchorAssociateRecommendReq) other;

        // All seven fields are compared in declaration order, stopping at the first difference;
        // hashCode uses the same seven, so equal objects produce equal hashes.
        return JceUtil.a(this.baseParam, d.baseParam) &&
                JceUtil.a(this.lcid, d.lcid) &&
                JceUtil.a(this.anchorId, d.anchorId) &&
                JceUtil.a(this.language, d.language) &&
                JceUtil.a(this.roomId, d.roomId) &&
                JceUtil.a(this.roomType, d.roomType) &&
                JceUtil.a(this.region, d.region);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven values as h = 31 * h + v from h = 1; each long field has
        // to fit into one int slot of this array, so two objects that differ only in anchorId can
        // still share a hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.baseParam),
                JceUtil.a(this.lcid),
                JceUtil.a(this.anchorId),
                JceUtil.a(this.language),
                JceUtil.a(this.roomId),
                JceUtil.a(this.roomType),
                JceUtil.a(this.region)
        });
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused, so callers have to check
            // the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // baseParam goes out only when non-null, while lcid, anchorId, roomId and roomType are
        // always written.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }

        _os.a(this.lcid, 1);
        _os.a(this.anchorId, 2);

        if (this.language != null) {
            _os.c(this.language, 3);
        }

        _os.a(this.roomId, 4);
        _os.a(this.roomType, 5);

        if (this.region != null) {
            _os.c(this.region, 6);
        }
    }

    /**
     * One template object shared by all instances, built on the first readFrom and reused after
     * that.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // baseParam is read first, under number 0, against the shared template object.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Primitive fields pass their current value along with the number, in the same order and
        // under the same numbers as writeTo.
        setLcid(_is.a(this.lcid, 1, false));
        setAnchorId(_is.a(this.anchorId, 2, false));
        // Strings are read by number alone, with no current value passed.
        setLanguage(_is.a(3, false));
        setRoomId(_is.a(this.roomId, 4, false));
        setRoomType(_is.a(this.roomType, 5, false));
        setRegion(_is.a(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.language, "language");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.roomType, "roomType");
        _ds.a(this.region, "region");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel stores nothing but the writeTo bytes, so any change to the stream layout
        // changes the parcel too; the flags argument i is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] _buf = _os.b();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<AnchorAssociateRecommendReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reverses writeToParcel: reads the byte array, loads it into a new JceInputStream and
        // fills a default-constructed object through readFrom.
        public AnchorAssociateRecommendReq fromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            AnchorAssociateRecommendReq _jce = new AnchorAssociateRecommendReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public AnchorAssociateRecommendReq[] createArray(int i) {
            return new AnchorAssociateRecommendReq[i];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
