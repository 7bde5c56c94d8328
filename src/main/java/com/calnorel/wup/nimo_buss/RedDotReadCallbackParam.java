/*
 * Carries a BaseParam, a module type and a position string through JCE streams under tags 0 to 2,
 * and through Android Parcels as one encoded byte array. readFrom keeps a single BaseParam
 * instance in a static field, created on first read and shared by every instance, and hands it to
 * the stream as the template for tag 0. writeTo leaves out baseParam and position when they are
 * null. equals and hashCode both cover all three fields.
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

public class RedDotReadCallbackParam
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Forwards to the typed helpers, so each parcel read fills a new default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<RedDotReadCallbackParam> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RedDotReadCallbackParam readFromParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            RedDotReadCallbackParam redDotReadCallbackParam = new RedDotReadCallbackParam();
            redDotReadCallbackParam.readFrom(jceInputStream);
            return redDotReadCallbackParam;
        }

        public RedDotReadCallbackParam[] createArray(int size) {
            return new RedDotReadCallbackParam[size];
        }
    };
    /**
     * Template BaseParam used only by readFrom; it is created when first needed and shared across
     * all instances.
     */
    static BaseParam cache_baseParam;
    static int cache_moduleType;
    public BaseParam baseParam = null;
    public int moduleType = 0;
    /**
     * Default position is the string "0", not null, so it is written unless a caller sets it to
     * null.
     */
    public String position = "0";

    /**
     * Sends each declared default back through its setter, leaving baseParam null and moduleType
     * at zero.
     */
    public RedDotReadCallbackParam() {
        setBaseParam(baseParam);
        setModuleType(moduleType);
        setPosition(position);
    }

    /**
     * Stores baseparam by reference, so the caller's object and this one stay linked.
     */
    public RedDotReadCallbackParam(BaseParam baseparam, int mt, String ps) {
        setBaseParam(baseparam);
        setModuleType(mt);
        setPosition(ps);
    }

    public void setBaseParam(BaseParam baseparam) {
        baseParam = baseparam;
    }

    public void setModuleType(int mt) {
        moduleType = mt;
    }

    public void setPosition(String ps) {
        position = ps;
    }

    /**
     * The same runtime class is required. The baseParam, moduleType and position pairs then go to
     * JceUtil.a, and the first rejected pair returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RedDotReadCallbackParam other = (RedDotReadCallbackParam) obj;
        if (!JceUtil.a(baseParam, other.baseParam) ||
                !JceUtil.a(moduleType, other.moduleType) ||
                !JceUtil.a(position, other.position)

                ) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the three fields that equals compares, so equal parameters hash alike under
     * Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        int i = Arrays.hashCode(
                new int[]{
                        JceUtil.a(baseParam), JceUtil.a(moduleType), JceUtil.a(position)
                }
        );
        return i;
    }

    public String className() {
        return "NimoBuss.RedDotReadCallbackParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotReadCallbackParam";
    }

    /**
     * Tags 0, 1 and 2 must match writeTo. baseParam is read through a different stream call, b,
     * which is given the cached template, while the other two fields go through a.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceinputstream.b(cache_baseParam, 0, false));
        setModuleType(jceinputstream.a(moduleType, 1, false));
        setPosition(jceinputstream.a(2, false));
    }

    /**
     * Writes tag 1 every time, and writes tags 0 and 2 only when their values are non-null.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != baseParam) {
            jceoutputstream.a(baseParam, 0);
        }
        jceoutputstream.a(moduleType, 1);
        if (null != position) {
            jceoutputstream.c(position, 2);
        }
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(baseParam, "baseParam");
        jcedisplayer.a(moduleType, "moduleType");
        jcedisplayer.a(position, "position");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array for CREATOR to read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getPosition() {
        return position;
    }

}
