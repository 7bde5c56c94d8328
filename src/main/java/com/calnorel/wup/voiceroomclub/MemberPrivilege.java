/*
 * Holds one entry of an int id and two strings and converts it to and from the JCE stream types
 * and Android parcels. writeTo and readFrom use the numbers 0, 1 and 2 for the three fields.
 * writeToParcel and CREATOR wrap that same encoding as one byte array, so the two paths stay in
 * step only while both methods keep those numbers.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MemberPrivilege
        extends JceStruct
        implements Parcelable, Cloneable {

    public int iId = 0;
    public String sDesc = "";
    public String sIcon = "";

    /**
     * Routes the initializer values back through the setters, leaving iId at 0 and both strings
     * empty.
     */
    public MemberPrivilege() {
        this.setIId(iId);
        this.setSDesc(sDesc);
        this.setSIcon(sIcon);
    }

    public MemberPrivilege(int iId, String sDesc, String sIcon) {
        this.setIId(iId);
        this.setSDesc(sDesc);
        this.setSIcon(sIcon);
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        MemberPrivilege other = (MemberPrivilege) obj;
        // Returns false once any of the three JceUtil.a comparisons fails, otherwise true.
        return (false || (!JceUtil.a(iId, other.iId))
                || (!JceUtil.a(sDesc, other.sDesc))
                || (!JceUtil.a(sIcon, other.sIcon)))
                ? false
                : true;
    }

    @Override
    public int hashCode() {
        // Hashes, in field order, the same three fields that equals compares.
        return Arrays.hashCode(
                new int[]{JceUtil.a(iId), JceUtil.a(sDesc), JceUtil.a(sIcon)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iId, 0);
        // A null sDesc or sIcon is never passed to _os.c, so nothing is written for number 1 or 2.
        if (null != sDesc)
            _os.c(sDesc, 1);
        if (null != sIcon)
            _os.c(sIcon, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iId is read with its current value passed in; the string reads at 1 and 2 take no
        // current value, and their results replace the fields through the setters.
        setIId(_is.a(iId, 0, false));
        setSDesc(_is.a(1, false));
        setSIcon(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iId, "iId");
        _ds.a(sDesc, "sDesc");
        _ds.a(sIcon, "sIcon");
    }

    public static final Parcelable.Creator<MemberPrivilege> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public MemberPrivilege readFromParcel(Parcel in) {
            // Reads the byte array stored by writeToParcel and decodes it into a new
            // MemberPrivilege through readFrom.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buffer);
            MemberPrivilege r = new MemberPrivilege();
            r.readFrom(_is);
            return r;
        }

        public MemberPrivilege[] createArray(int size) {
            return new MemberPrivilege[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo and writes the bytes from _os.b() as a single array; flags is
        // ignored.
        JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.MemberPrivilege";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.MemberPrivilege";
    }

}
