/*
 * A request struct holding a BaseParam object, an operation type and an anchor id, convertible to
 * JCE bytes, an Android Parcel and display text. writeTo skips the BaseParam when it is null and
 * uses the numbers 0, 2 and 3, leaving 1 unused. readFrom reads with the same numbers in the same
 * order. A static cache_baseParam is created on the first readFrom and then handed to every later
 * read of the parameter object, across all instances. A parcel carries the full JCE encoding as
 * one byte array.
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
 * 开/关录制开关请求
 */

public class UserRecordSwitchReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 公用请求参数
     */
    public BaseParam baseParam;
    /**
     * 操作类型
     */
    public int opsType;
    /**
     * 主播id
     */
    public long anchorId;

    /**
     * A default request has no parameter object, so baseParam stays null until it is set or read
     * in.
     */
    public UserRecordSwitchReq() {
        this.baseParam = null;
        this.opsType = 0;
        this.anchorId = 0L;
        setBaseParam(this.baseParam);
        setOpsType(this.opsType);
        setAnchorId(this.anchorId);
    }

    /**
     * The fields are reset first and then set from the arguments. baseParam may be passed as null.
     */
    public UserRecordSwitchReq(BaseParam baseParam, int opsType, long anchorId) {
        this.baseParam = null;
        this.opsType = 0;
        this.anchorId = 0L;
        setBaseParam(baseParam);
        setOpsType(opsType);
        setAnchorId(anchorId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getOpsType() {
        return this.opsType;
    }

    public void setOpsType(int opsType) {
        this.opsType = opsType;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * Equality requires the same runtime class. After that, baseParam is checked first, then
     * opsType, then anchorId, and the first failing JceUtil check ends the chain.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserRecordSwitchReq userRecordSwitchReq = (UserRecordSwitchReq) obj;
        return JceUtil.a(this.baseParam, userRecordSwitchReq.baseParam) && JceUtil.a(this.opsType, userRecordSwitchReq.opsType) && JceUtil.a(this.anchorId, userRecordSwitchReq.anchorId);
    }

    /**
     * Three per-field values a, b and c give 31 * (31 * (31 + a) + b) + c = 29791 + 961a + 31b +
     * c. For example, 1, 2 and 3 give 29791 + 961 + 62 + 3 = 30817.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.opsType), JceUtil.a(this.anchorId)});
    }

    /**
     * If the superclass copy fails, this returns null instead of throwing, so callers must check
     * for null.
     */
    @Override
    public Object clone() {
        try {
            return (UserRecordSwitchReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null baseParam means nothing is written for number 0. opsType and anchorId are always
     * written, with the numbers 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.opsType, 2);
        jceOutputStream.a(this.anchorId, 3);
    }

    /**
     * This field is static and shared by every instance. Only readFrom assigns it, and only once,
     * while it is still null.
     */
    static BaseParam cache_baseParam;

    /**
     * The cache is filled before the first read so the parameter read always receives a BaseParam
     * instance. The returned object is then cast back to BaseParam.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setOpsType(jceInputStream.a(this.opsType, 2, false));
        setAnchorId(jceInputStream.a(this.anchorId, 3, false));
    }

    /**
     * Lists the three fields in declaration order, each labelled with its field name.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.opsType, "opsType");
        jceDisplayer.a(this.anchorId, "anchorId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The request is encoded to JCE bytes, and those bytes become the parcel's single byte array.
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UserRecordSwitchReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Decoding starts from a default instance, whose baseParam is null until readFrom runs.
        public UserRecordSwitchReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            UserRecordSwitchReq userRecordSwitchReq = new UserRecordSwitchReq();
            userRecordSwitchReq.readFrom(jceInputStream);
            return userRecordSwitchReq;
        }

        public UserRecordSwitchReq[] createArray(int i) {
            return new UserRecordSwitchReq[i];
        }
    };

    public String className() {
        return "NimoBuss.UserRecordSwitchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserRecordSwitchReq";
    }
}
