/*
 * Holds a request for a page of fans: a BaseParam, a pos value with its posType string, and a
 * size. writeTo passes the fields with positions 0 to 3 in declaration order and skips only null
 * references. Because pos and size are primitives, they are written every time. readFrom reads the
 * same positions, using a shared static BaseParam sample for position 0 and passing the current
 * pos and size values alongside their positions. Parcel support wraps that encoding in a byte
 * array.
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

public class GetAnchorFanListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Sample BaseParam created on the first readFrom of any instance and shared after that. It is
     * passed to the stream for position 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    /**
     * The primitive fields start at 0 and are written on every writeTo, even if never set.
     */
    public long pos = 0;
    public String posType = "";
    public int size = 0;

    /**
     * Sets baseParam to null and re-applies the other fields' own defaults. The object starts with
     * no BaseParam, pos 0, an empty posType and size 0.
     */
    public GetAnchorFanListReq() {
        setBaseParam(null);
        setPos(this.pos);
        setPosType(this.posType);
        setSize(this.size);
    }

    public GetAnchorFanListReq(BaseParam baseParam, long pos, String posType, int size) {
        setBaseParam(baseParam);
        setPos(pos);
        setPosType(posType);
        setSize(size);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getPosType() {
        return this.posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorFanListReq getAnchorFanListReq = (GetAnchorFanListReq) obj;
        // All four fields must match. The casts to Object select the object overload for baseParam
        // and posType, while pos and size use the primitive forms.
        return JceUtil.a((Object) this.baseParam, (Object) getAnchorFanListReq.baseParam) && JceUtil.a(this.pos, getAnchorFanListReq.pos) && JceUtil.a((Object) this.posType, (Object) getAnchorFanListReq.posType) && JceUtil.a(this.size, getAnchorFanListReq.size);
    }

    public int hashCode() {
        // The hash array follows the same field order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.baseParam), JceUtil.a(this.pos), JceUtil.a((Object) this.posType), JceUtil.a(this.size)});
    }

    /**
     * Makes a shallow copy, so the clone shares the same BaseParam object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The local copy means the reference checked for null is the one that gets written.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a((JceStruct) baseParam, 0);
        }
        // Written with no null check, since a primitive always has a value.
        jceOutputStream.a(this.pos, 1);
        if (this.posType != null) {
            jceOutputStream.c(this.posType, 2);
        }
        jceOutputStream.a(this.size, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The cast to BaseParam relies on the sample being a BaseParam.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // Positions 0 to 3 here must stay in step with writeTo. Renumbering one side alone would
        // shift values into the wrong fields.
        setPos(jceInputStream.a(this.pos, 1, false));
        setPosType(jceInputStream.a(2, false));
        setSize(jceInputStream.a(this.size, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.baseParam, "baseParam");
        jceDisplayer.a(this.pos, "pos");
        jceDisplayer.a(this.posType, "posType");
        jceDisplayer.a(this.size, "size");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetAnchorFanListReq> CREATOR = new Parcelable.Creator<GetAnchorFanListReq>() {
        @Override
        public GetAnchorFanListReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public GetAnchorFanListReq[] newArray(int i) {
            return createArray(i);
        }

        public GetAnchorFanListReq[] createArray(int i) {
            return new GetAnchorFanListReq[i];
        }

        // Reverses writeToParcel: read the byte array, load a new input stream, build a default
        // instance, then call readFrom.
        public GetAnchorFanListReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAnchorFanListReq getAnchorFanListReq = new GetAnchorFanListReq();
            getAnchorFanListReq.readFrom(jceInputStream);
            return getAnchorFanListReq;
        }
    };

    /**
     * Returns the dotted NimoBuss name, while fullClassName gives the Java package path. Both need
     * updating on a rename.
     */
    public String className() {
        return "NimoBuss.GetAnchorFanListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFanListReq";
    }
}
