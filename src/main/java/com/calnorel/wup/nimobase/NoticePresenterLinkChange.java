/*
 * Holds a type, two PresenterInfo values, a reason and two long values, and converts them between
 * the JCE stream form and an Android Parcel. writeTo and readFrom walk the six fields in the same
 * order under the numbers 0 to 5. writeToParcel and CREATOR wrap those two methods by carrying the
 * encoded bytes as one byte array. readFrom shares two static PresenterInfo objects with every
 * other instance of the class; they are created on the first read and reused after that.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>连麦变化</p>
 */
public class NoticePresenterLinkChange extends JceStruct
        implements Parcelable, Cloneable {
    public int iType;
    /**
     * Both PresenterInfo fields may be null; writeTo then leaves out number 1 or 2 for that field.
     */
    public PresenterInfo tInfoA;
    public PresenterInfo tInfoB;
    public int iReason;
    public long lActiveId;
    public long lInfoKey;

    /**
     * Sets every field to zero or null and then routes each through its setter; CREATOR builds an
     * instance this way before readFrom fills it.
     */
    public NoticePresenterLinkChange() {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
        this.iReason = 0;
        this.lActiveId = 0L;
        this.lInfoKey = 0L;
        setIType(this.iType);
        setTInfoA(this.tInfoA);
        setTInfoB(this.tInfoB);
        setIReason(this.iReason);
        setLActiveId(this.lActiveId);
        setLInfoKey(this.lInfoKey);
    }

    /**
     * Stores the arguments as given through the setters; infoA and infoB are kept by reference,
     * not copied, and may be null.
     */
    public NoticePresenterLinkChange(int type, PresenterInfo infoA, PresenterInfo infoB, int reason, long activeId, long infoKey) {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
        this.iReason = 0;
        this.lActiveId = 0L;
        this.lInfoKey = 0L;
        setIType(type);
        setTInfoA(infoA);
        setTInfoB(infoB);
        setIReason(reason);
        setLActiveId(activeId);
        setLInfoKey(infoKey);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }

    public void setTInfoA(PresenterInfo infoA) {
        this.tInfoA = infoA;
    }

    public PresenterInfo getTInfoB() {
        return this.tInfoB;
    }

    public void setTInfoB(PresenterInfo infoB) {
        this.tInfoB = infoB;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int reason) {
        this.iReason = reason;
    }

    public long getLActiveId() {
        return this.lActiveId;
    }

    public void setLActiveId(long activeId) {
        this.lActiveId = activeId;
    }

    public long getLInfoKey() {
        return this.lInfoKey;
    }

    public void setLInfoKey(long infoKey) {
        this.lInfoKey = infoKey;
    }

    /**
     * Two instances are equal only when they have exactly the same class and all six fields match
     * pairwise under JceUtil.a, so an instance of a subclass never equals an instance of this
     * class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        NoticePresenterLinkChange other = (NoticePresenterLinkChange) obj;
        return (JceUtil.a(this.iType, other.iType)) && (JceUtil.a(this.tInfoA, other.tInfoA)) && (JceUtil.a(this.tInfoB, other.tInfoB)) && (JceUtil.a(this.iReason, other.iReason)) && (JceUtil.a(this.lActiveId, other.lActiveId)) && (JceUtil.a(this.lInfoKey, other.lInfoKey));
    }

    /**
     * Builds one int per field with JceUtil.a over the same six fields that equals compares, then
     * combines them with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.tInfoA), JceUtil.a(this.tInfoB), JceUtil.a(this.iReason), JceUtil.a(this.lActiveId), JceUtil.a(this.lInfoKey)});
    }

    /**
     * Returns whatever super.clone() gives; if it throws CloneNotSupportedException, the exception
     * is swallowed and the caller gets null.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    /**
     * Writes the fields under the numbers 0 to 5. readFrom must use the same numbers, or the round
     * trip through writeToParcel and CREATOR will not restore the object.
     */
    public void writeTo(JceOutputStream out) {
        out.a(this.iType, 0);
        // A null PresenterInfo is skipped, so its number is absent from the output rather than
        // written empty.
        if (this.tInfoA != null) {
            out.a(this.tInfoA, 1);
        }
        if (this.tInfoB != null) {
            out.a(this.tInfoB, 2);
        }
        out.a(this.iReason, 3);
        out.a(this.lActiveId, 4);
        out.a(this.lInfoKey, 5);
    }

    /**
     * Each primitive read passes the field's current value along with its number; on an instance
     * from the default constructor, that value is 0.
     */
    public void readFrom(JceInputStream in) {
        setIType(in.a(this.iType, 0, false));
        // The cached PresenterInfo is static, so all instances share it; it is created on the
        // first call and handed to in.b on every later read.
        if (cache_tInfoA == null) {
            cache_tInfoA = new PresenterInfo();
        }
        setTInfoA((PresenterInfo) in.b(cache_tInfoA, 1, false));
        if (cache_tInfoB == null) {
            cache_tInfoB = new PresenterInfo();
        }
        setTInfoB((PresenterInfo) in.b(cache_tInfoB, 2, false));
        setIReason(in.a(this.iReason, 3, false));
        setLActiveId(in.a(this.lActiveId, 4, false));
        setLInfoKey(in.a(this.lInfoKey, 5, false));
    }

    /**
     * Appends all six fields, null PresenterInfo values included, each under its own name, to sb
     * through a JceDisplayer made for the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.iType, "iType");
        displayer.a(this.tInfoA, "tInfoA");
        displayer.a(this.tInfoB, "tInfoB");
        displayer.a(this.iReason, "iReason");
        displayer.a(this.lActiveId, "lActiveId");
        displayer.a(this.lInfoKey, "lInfoKey");
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as a single byte array;
     * flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] bytes = out.b();
        dest.writeByteArray(bytes);
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.NoticePresenterLinkChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticePresenterLinkChange";
    }

    static PresenterInfo cache_tInfoA;
    static PresenterInfo cache_tInfoB;
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances; it reads
     * back the single byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<NoticePresenterLinkChange> CREATOR = new Parcelable.Creator() {
        // Builds a default instance and lets readFrom fill it from the bytes.
        public NoticePresenterLinkChange decodeFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(bytes);
            NoticePresenterLinkChange result = new NoticePresenterLinkChange();
            result.readFrom(in);
            return result;
        }

        // The new array has every slot set to null.
        public NoticePresenterLinkChange[] createArray(int size) {
            return new NoticePresenterLinkChange[size];
        }

        // The untyped Parcelable.Creator methods delegate to the typed ones above.
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
}
