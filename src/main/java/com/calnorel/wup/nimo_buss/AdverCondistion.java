/*
 * Holds a nested BaseParam plus country code and room id strings, and moves them through a Parcel
 * as one serialized byte array. writeToParcel serializes through writeTo into a JceOutputStream,
 * and CREATOR rebuilds a new instance by feeding the parcel's byte array to a JceInputStream and
 * calling readFrom. readFrom depends on a static cache_baseParam that every instance shares; it is
 * created on the first read and reused on every later read.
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

public class AdverCondistion extends JceStruct implements Parcelable, Cloneable {
    /**
     * The Parcel carries only the byte array written by writeToParcel, and createFromParcel reads
     * back exactly that one array.
     */
    public static final Creator<AdverCondistion> CREATOR = new Creator() {
        public AdverCondistion createFromParcel(Parcel parcel) {
            return parseAdverCondistionFromParcel(parcel);
        }

        public AdverCondistion[] newArray(int i) {
            return newAdverCondistionArray(i);
        }

        public AdverCondistion parseAdverCondistionFromParcel(Parcel parcel) {
            byte[] abcd = parcel.createByteArray();
            JceInputStream paramInputStream = new JceInputStream();
            paramInputStream.a(abcd);
            AdverCondistion adverCondistion = new AdverCondistion();
            adverCondistion.readFrom(paramInputStream);
            return adverCondistion;
        }

        public AdverCondistion[] newAdverCondistionArray(int i) {
            return new AdverCondistion[i];
        }
    };
    /**
     * Shared by every instance and created lazily in readFrom; it is only passed to the tag 0 read
     * call, never written out or returned by a getter.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String countryCode = "";
    public String roomId = "";

    /**
     * Reapplies the field initializers, leaving baseParam null and both strings empty.
     */
    public AdverCondistion() {
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setRoomId(this.roomId);
    }

    /**
     * Nulls are accepted for all three arguments; each null field is then left out by writeTo.
     */
    public AdverCondistion(BaseParam baseParam, String countryCode, String roomId) {
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setRoomId(roomId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Compares baseParam, then countryCode, then roomId, stopping at the first mismatch; the
     * getClass test keeps subclass instances from ever being equal.
     */
    public boolean equals(Object other) {
        boolean bool = true;
        if (this == other) {
            return bool;
        }
        if ((other == null) || (this.getClass() != other.getClass())) {
            bool = false;
            return bool;
        }
        AdverCondistion obj = (AdverCondistion) other;
        if (!JceUtil.a(this.baseParam, obj.baseParam)) {
            bool = false;
        } else if (!JceUtil.a(this.countryCode, obj.countryCode)) {
            bool = false;
        } else if (!JceUtil.a(this.roomId, obj.roomId)) {
            bool = false;
        }
        return bool;
    }

    /**
     * Entry order matches the order equals checks; the nested baseParam contributes one combined
     * value to the array.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.countryCode), JceUtil.a(this.roomId)});
    }

    public Object clone() {
        Object abc = null;
        try {
            abc = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return abc;
    }

    /**
     * Each of the three fields is written only when non-null, so an instance whose fields are all
     * null adds nothing to the stream.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }
        if (this.countryCode != null) {
            stream.c(this.countryCode, 1);
        }
        if (this.roomId != null) {
            stream.c(this.roomId, 2);
        }
    }

    /**
     * cache_baseParam is made non-null before the tag 0 read, so the first call on any instance
     * creates it and later calls reuse it.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The returned object is cast to BaseParam before storing; tags 1 and 2 then fill the two
        // strings.
        this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
        this.setCountryCode(stream.a(1, false));
        this.setRoomId(stream.a(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer paramStruct = new JceDisplayer(builder, level);
        paramStruct.a(this.baseParam, "baseParam");
        paramStruct.a(this.countryCode, "countryCode");
        paramStruct.a(this.roomId, "roomId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct travels as one byte array produced after writeTo completes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream paramOutputStream = new JceOutputStream();
        this.writeTo(paramOutputStream);
        parcel.writeByteArray(paramOutputStream.b());
    }

    /**
     * Returns the dotted struct name, distinct from the Java path in fullClassName.
     */
    public String className() {
        return "NimoBuss.AdverCondistion";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AdverCondistion";
    }

}
