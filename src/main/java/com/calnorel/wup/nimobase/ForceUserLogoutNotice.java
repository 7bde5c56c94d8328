/*
 * Holds a uid and a logout type number, converts them to and from JCE byte streams under numbers 0
 * and 1, and supports Parcel by wrapping the serialized bytes as one byte array. writeTo,
 * readFrom, equals, hashCode and display all go through the same two fields, so a new field must
 * be added to each of them.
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

public class ForceUserLogoutNotice extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0L;
    public int iLogoutType = 0;

    public ForceUserLogoutNotice() {
        // lUid is set from a literal 0L rather than from its field value; both are zero, so the
        // result matches the field initializers.
        this.setLUid(0L);
        this.setILogoutType(this.iLogoutType);
    }

    public ForceUserLogoutNotice(long lUid, int iLogoutType) {
        this.setLUid(lUid);
        this.setILogoutType(iLogoutType);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getILogoutType() {
        return this.iLogoutType;
    }

    public void setILogoutType(int iLogoutType) {
        this.iLogoutType = iLogoutType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ForceUserLogoutNotice notice = (ForceUserLogoutNotice) o;
        return (JceUtil.a(this.lUid, notice.lUid)) && (JceUtil.a(this.iLogoutType, notice.iLogoutType));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31*result+value for each slot, so slots h0 and
        // h1 give 961+31*h0+h1; for example, slot hashes 2 and 5 give 961+62+5=1028.
        int[] values = new int[2];
        values[0] = JceUtil.a(this.lUid);
        values[1] = JceUtil.a(this.iLogoutType);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // Neither field can be null, so both are always written, with no null checks as there are
        // for the string fields in the other structs.
        stream.a(this.lUid, 0);
        stream.a(this.iLogoutType, 1);
    }

    public void readFrom(JceInputStream stream) {
        // The reads use the same numbers as writeTo, and each read is given the field's current
        // value.
        setLUid(stream.a(this.lUid, 0, false));
        setILogoutType(stream.a(this.iLogoutType, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lUid, "lUid");
        displayer.a(this.iLogoutType, "iLogoutType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ForceUserLogoutNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForceUserLogoutNotice";
    }

    public static final Creator<ForceUserLogoutNotice> CREATOR = new Creator<ForceUserLogoutNotice>() {
        // Reads the byte array back from the parcel and fills a new instance through readFrom.
        public ForceUserLogoutNotice readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ForceUserLogoutNotice notice = new ForceUserLogoutNotice();
            notice.readFrom(stream);
            return notice;
        }

        public ForceUserLogoutNotice createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public ForceUserLogoutNotice[] newArray(int size) {
            return createArray(size);
        }

        public ForceUserLogoutNotice[] createArray(int size) {
            return new ForceUserLogoutNotice[size];
        }
    };
}
