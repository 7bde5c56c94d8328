/*
 * HuYaUdbNotify is a data record holding a numeric notify type and a message string, and can be
 * encoded to and from a JCE stream. writeTo and readFrom define the encoding, and the Parcelable
 * path reuses them: writeToParcel stores the encoded bytes as one byte array, and CREATOR reads
 * that array back into a fresh object through readFrom. equals and hashCode both depend on the
 * same two fields, so they stay consistent with each other.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuYaUdbNotify extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<HuYaUdbNotify> CREATOR = new Creator<HuYaUdbNotify>() {
        // Called by the Android framework when unparcelling; all the work happens in
        // createFromParcelInternal.
        public HuYaUdbNotify createFromParcel(Parcel parcel) {
            return createFromParcelInternal(parcel);
        }

        public HuYaUdbNotify[] newNotifyArray(int size) {
            return new HuYaUdbNotify[size];
        }

        public HuYaUdbNotify[] newArray(int size) {
            return newNotifyArray(size);
        }

        // Reverses writeToParcel: it reads the single byte array that writeToParcel wrote, hands
        // it to a new JceInputStream, and fills a default-constructed instance through readFrom.
        public HuYaUdbNotify createFromParcelInternal(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            HuYaUdbNotify huYaUdbNotify = new HuYaUdbNotify();
            huYaUdbNotify.readFrom(jceInputStream);
            return huYaUdbNotify;
        }
    };
    static int cache_eNotifyType;
    public int eNotifyType = 0;
    public String sMsg = "";

    public HuYaUdbNotify() {
        setENotifyType(this.eNotifyType);
        setSMsg(this.sMsg);
    }

    /**
     * sMsg is stored as given, so passing null leaves sMsg null; writeTo then omits it.
     */
    public HuYaUdbNotify(int eNotifyType, String sMsg) {
        setENotifyType(eNotifyType);
        setSMsg(sMsg);
    }

    public String className() {
        return "HUYA.HuYaUdbNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }

    public void setENotifyType(int eNotifyType) {
        this.eNotifyType = eNotifyType;
    }

    public int getENotifyType() {
        return this.eNotifyType;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // HuYaUdbNotify, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HuYaUdbNotify huYaUdbNotify = (HuYaUdbNotify) obj;
        if (!JceUtil.a(this.eNotifyType, huYaUdbNotify.eNotifyType) || !JceUtil.a(this.sMsg, huYaUdbNotify.sMsg)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{JceUtil.a(this.eNotifyType), JceUtil.a(this.sMsg)});
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both this method and readFrom pass 0 alongside eNotifyType and 1 alongside sMsg; keep those
     * pairings identical in both methods when adding or changing fields, or parcelled objects will
     * not read back.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.eNotifyType, 0);
        // A null sMsg is skipped entirely rather than written.
        if (this.sMsg != null) {
            jceOutputStream.c(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current eNotifyType (0 after default construction) is passed in with the read, and
        // the false argument appears for both fields.
        setENotifyType(jceInputStream.a(this.eNotifyType, 0, false));
        setSMsg(jceInputStream.a(1, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.eNotifyType, "eNotifyType");
        jceDisplayer.a(this.sMsg, "sMsg");
    }

    /**
     * The whole struct travels as one byte array, so CREATOR must read it back with
     * createByteArray in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
