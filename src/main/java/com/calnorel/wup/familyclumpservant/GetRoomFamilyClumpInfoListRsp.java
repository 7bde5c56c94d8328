/*
 * Holds a reply made of an int code, a message string and a list of FamilyClumpSimpleInfo, and
 * moves it between a JCE byte stream and an Android Parcel. writeToParcel runs writeTo into a
 * fresh JceOutputStream and stores the bytes as one array. CREATOR reverses this by loading that
 * array into a JceInputStream and calling readFrom on a new instance. writeTo and readFrom pass
 * the same number with each field (0, 1, 2), so the two methods must be changed together or a
 * round trip loses fields.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomFamilyClumpInfoListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one list serves every instance. readFrom builds it the first time it is null,
     * with a single empty FamilyClumpSimpleInfo, and passes it to each later read of number 2.
     */
    static ArrayList<FamilyClumpSimpleInfo> cache_vInfo;
    /**
     * Rebuilds an instance from a parcel written by writeToParcel: it reads the single byte array,
     * wraps it in a new JceInputStream and fills a fresh object through readFrom.
     */
    public static final Parcelable.Creator<GetRoomFamilyClumpInfoListRsp> CREATOR = new Parcelable.Creator() {
        public GetRoomFamilyClumpInfoListRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetRoomFamilyClumpInfoListRsp getRoomFamilyClumpInfoListRsp = new GetRoomFamilyClumpInfoListRsp();
            getRoomFamilyClumpInfoListRsp.readFrom(jceInputStream);
            return getRoomFamilyClumpInfoListRsp;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetRoomFamilyClumpInfoListRsp[] createArray(int i) {
            return new GetRoomFamilyClumpInfoListRsp[i];
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    public int iCode = 0;
    public String sErrMsg = "";
    public ArrayList<FamilyClumpSimpleInfo> vInfo = null;

    public String className() {
        return "Nimo.GetRoomFamilyClumpInfoListRsp";
    }

    /**
     * Field initializers run before this body, so these calls store the defaults again: iCode 0,
     * sErrMsg empty, vInfo null.
     */
    public GetRoomFamilyClumpInfoListRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVInfo(this.vInfo);
    }

    public GetRoomFamilyClumpInfoListRsp(int iCode, String sErrMsg, ArrayList<FamilyClumpSimpleInfo> vInfo) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVInfo(vInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<FamilyClumpSimpleInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomFamilyClumpInfoListRsp getRoomFamilyClumpInfoListRsp = (GetRoomFamilyClumpInfoListRsp) obj;
        // The || chain stops at the first failing JceUtil check, in the order iCode, sErrMsg,
        // vInfo. The getClass test above keeps any subclass instance from equalling this class.
        if (!JceUtil.a(this.iCode, getRoomFamilyClumpInfoListRsp.iCode) || !JceUtil.a(this.sErrMsg, getRoomFamilyClumpInfoListRsp.sErrMsg) || !JceUtil.a(this.vInfo, getRoomFamilyClumpInfoListRsp.vInfo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the per-field values as ((31 + h0) * 31 + h1) * 31 + h2. With
        // values 1, 2 and 3 this gives (32 * 31 + 2) * 31 + 3 = 30817, and larger values wrap in
        // int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.vInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vInfo list and its
            // elements with this object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is passed on every call. sErrMsg and vInfo are skipped when null, so a default
        // instance, whose vInfo is null, passes only numbers 0 and 1.
        jceOutputStream.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 1);
        }
        ArrayList<FamilyClumpSimpleInfo> info = this.vInfo;
        if (info != null) {
            jceOutputStream.a(info, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the order 0, 1, 2, each with false as the last argument. For the int,
        // the current field value is passed as the first argument.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new FamilyClumpSimpleInfo());
        }
        // The read for number 2 is handed the shared cache_vInfo, and its result is cast to a raw
        // ArrayList before it replaces vInfo.
        setVInfo((ArrayList) jceInputStream.a(cache_vInfo, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.vInfo, "vInfo");
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the whole object goes into the parcel as one byte
        // array, the form CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
