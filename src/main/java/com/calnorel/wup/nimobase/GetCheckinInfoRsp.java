/*
 * A response holder pairing an int code with a list of CheckinInfo that writes itself to a Jce
 * stream in writeTo and reads itself back in readFrom. iCode always uses number 0, and the list
 * uses number 1 only when it is present. Parcelling stores writeTo's output as one byte array, and
 * CREATOR rebuilds an instance with readFrom. The static cache_vCheckinInfo is built on the first
 * readFrom and shared by every instance after that.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCheckinInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetCheckinInfoRsp> CREATOR = new Parcelable.Creator() {

        public GetCheckinInfoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetCheckinInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds an instance by putting the parcel's byte array into a new JceInputStream and
        // letting readFrom fill a default object.
        public GetCheckinInfoRsp readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(buffer);
            GetCheckinInfoRsp rsp = new GetCheckinInfoRsp();
            rsp.readFrom(jceis);
            return rsp;
        }

        public GetCheckinInfoRsp[] createArray(int size) {
            return new GetCheckinInfoRsp[size];
        }
    };
    /**
     * Holds exactly one CheckinInfo once readFrom has run; because it is static, every instance's
     * reads pass in this same list.
     */
    static ArrayList<CheckinInfo> cache_vCheckinInfo;
    public int iCode = 0;
    public ArrayList<CheckinInfo> vCheckinInfo = null;

    /**
     * Since the setters receive the initializers, a new object has iCode 0 and a null list.
     */
    public GetCheckinInfoRsp() {
        setICode(this.iCode);
        setVCheckinInfo(this.vCheckinInfo);
    }

    /**
     * The list is stored as passed, so the caller and this object share it; null is accepted.
     */
    public GetCheckinInfoRsp(int iCode, ArrayList<CheckinInfo> vCheckinInfo) {
        setICode(iCode);
        setVCheckinInfo(vCheckinInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<CheckinInfo> getVCheckinInfo() {
        return this.vCheckinInfo;
    }

    /**
     * Stores the reference itself, and no copy is made.
     */
    public void setVCheckinInfo(ArrayList<CheckinInfo> vCheckinInfo) {
        this.vCheckinInfo = vCheckinInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCheckinInfoRsp that = (GetCheckinInfoRsp) o;
        // The code and the list are compared in turn, so two objects are equal only if both fields
        // match; hashCode combines the same two fields.
        if (!JceUtil.a(this.iCode, that.iCode) || !JceUtil.a(this.vCheckinInfo, that.vCheckinInfo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vCheckinInfo)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jce) {
        jce.a(this.iCode, 0);
        // A null list is left out of the output, so only iCode under number 0 is written in that
        // case.
        ArrayList<CheckinInfo> checkinInfo = this.vCheckinInfo;
        if (checkinInfo != null) {
            jce.a(checkinInfo, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceis) {
        // Reads number 0 before number 1, the same order and numbering that writeTo uses.
        setICode(jceis.a(this.iCode, 0, false));
        // The sample element tells the stream which element type to read
        if (cache_vCheckinInfo == null) {
            cache_vCheckinInfo = new ArrayList<>();
            cache_vCheckinInfo.add(new CheckinInfo());
        }
        // The sample list is passed in, and the returned value is cast to a raw ArrayList before
        // being stored, so element types are not checked at this point.
        setVCheckinInfo((ArrayList) jceis.a(cache_vCheckinInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vCheckinInfo, "vCheckinInfo");
    }

    public String className() {
        return "Nimo.GetCheckinInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetCheckinInfoRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // One byte array per object goes into the parcel, and flags has no effect on it.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
