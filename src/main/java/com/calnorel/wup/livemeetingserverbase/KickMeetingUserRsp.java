/*
 * Carries a result code and a message for a kick request between JCE streams and Android parcels.
 * writeTo emits iCode under tag 0 and sMessage under tag 1, and readFrom takes the same tags back
 * through the setters. writeToParcel stores the stream's bytes as one array. CREATOR feeds those
 * bytes to readFrom on a new default instance. equals and hashCode agree on the same two fields.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class KickMeetingUserRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<KickMeetingUserRsp> CREATOR;
    public int iCode = 0;
    public String sMessage = "";

    /**
     * The setters receive the field initializers, leaving a code of 0 and an empty, non-null
     * message.
     */
    public KickMeetingUserRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Whatever is passed is stored unchanged; passing null for the message removes tag 1 from
     * later writes.
     */
    public KickMeetingUserRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Equality needs the exact same class plus a matching code and message; a subclass object
     * never matches.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KickMeetingUserRsp t = (KickMeetingUserRsp) o;
        if (!JceUtil.a(this.iCode, t.iCode) || !JceUtil.a(this.sMessage, t.sMessage)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Combines the hashes of the code and the message in a fixed order; keep this list in line
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * If the superclass throws CloneNotSupportedException, the caller receives null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // The message is written only when it is non-null, so a reader of such output finds only
        // tag 0.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Uses the same tag numbers as writeTo; changing one side without the other breaks round
        // trips through parcels.
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
    }

    /**
     * Serializes through writeTo and places the resulting bytes in the parcel as one array; the
     * flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.KickMeetingUserRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp";
    }

    static {
        // Assigned in the static initializer so Android can find it when unparceling. newArray
        // gives back a null-filled array of the requested length.
        CREATOR = new Parcelable.Creator<KickMeetingUserRsp>() {
            @Override
            public KickMeetingUserRsp createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            @Override
            public KickMeetingUserRsp[] newArray(int i) {
                return newTypedArray(i);
            }

            // The parcel's byte array is loaded into a new JceInputStream and read into a default
            // instance, which supplies the starting values for tags that are missing.
            public KickMeetingUserRsp readFromParcel(Parcel parcel) {
                JceInputStream _is = new JceInputStream();
                _is.a(parcel.createByteArray());
                KickMeetingUserRsp result = new KickMeetingUserRsp();
                result.readFrom(_is);
                return result;
            }

            public KickMeetingUserRsp[] newTypedArray(int size) {
                return new KickMeetingUserRsp[size];
            }
        };
    }
}
