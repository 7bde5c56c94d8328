/*
 * Carries a BaseParam plus udbUserId and anchorId, and converts it to and from a Jce stream and an
 * Android Parcel. writeTo and readFrom pair baseParam, udbUserId and anchorId with the numbers 0,
 * 1 and 2. writeToParcel stores the writeTo output as one byte array, which CREATOR turns back
 * into a new instance via readFrom. The static cache_baseParam is created on the first readFrom
 * and then shared by all instances.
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

public  class GetIntimacyProgressBarParam extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Leaves baseParam null and both ids at 0, which is the state parseFromParcel starts from
     * before readFrom runs.
     */
    public GetIntimacyProgressBarParam() {
        baseParam = null;
        setBaseParam(this.baseParam);
        udbUserId = 0;
        setUdbUserId(this.udbUserId);
        anchorId = 0;
        setAnchorId(this.anchorId);
    }

    /**
     * Does no checks: a null baseParam is kept, and writeTo then omits it.
     */
    public GetIntimacyProgressBarParam(BaseParam baseParam, long udbUserId, long anchorId) {
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String className() {
        return "NimoBuss.GetIntimacyProgressBarParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetIntimacyProgressBarParam";
    }

    /**
     * baseParam is written only when non-null. The two ids are always written, so an id of 0 is
     * still sent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.baseParam) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.udbUserId, 1);
        jceOutputStream.a(this.anchorId, 2);
    }

    /**
     * Reads in the same 0, 1, 2 order writeTo uses and passes the current id values along; keep
     * both methods in step when adding a field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The field is static, so this object is created once and passed to every later readFrom
        // of any instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));

        this.setUdbUserId(jceInputStream.a(this.udbUserId, 1, false));
        this.setAnchorId(jceInputStream.a(this.anchorId, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.anchorId, "anchorId");
    }

    /**
     * Requires an exact class match, then compares baseParam, udbUserId and anchorId in turn; the
     * first difference ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            GetIntimacyProgressBarParam other;
            if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                other = (GetIntimacyProgressBarParam) obj;
                return !JceUtil.a(this.baseParam, other.baseParam) ? false : (!JceUtil.a(this.udbUserId, other.udbUserId) ? false : JceUtil.a(this.anchorId, other.anchorId));
            }
        }
    }

    /**
     * Hashes the same three fields equals compares, in the same order, so equal objects hash
     * alike.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.udbUserId), JceUtil.a(this.anchorId)};
        return Arrays.hashCode(i);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel gets only the serialized bytes, and the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetIntimacyProgressBarParam> CREATOR = new Creator<GetIntimacyProgressBarParam>() {
        public GetIntimacyProgressBarParam createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public GetIntimacyProgressBarParam[] newArray(int i) {
            return createArray(i);
        }

        // Reads back the single byte array written by writeToParcel and fills a default instance
        // through readFrom.
        public GetIntimacyProgressBarParam parseFromParcel(Parcel parcel) {
            byte[] bt = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bt);
            GetIntimacyProgressBarParam result = new GetIntimacyProgressBarParam();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetIntimacyProgressBarParam[] createArray(int i) {
            return new GetIntimacyProgressBarParam[i];
        }
    };

    /**
     * If super.clone fails, cloned stays null, so null is returned instead of an exception.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return cloned;
    }

    public BaseParam baseParam;
    public long udbUserId;
    public long anchorId;
    static BaseParam cache_baseParam;
}
