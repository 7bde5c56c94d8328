/*
 * Holds a response made of a code, a list of GiftLightUpRecord entries, a total count and a
 * UserInfo for the clicked user, as a JCE struct that is parcelable through its own encoding.
 * Parceling wraps the writeTo output in one byte array, and CREATOR rebuilds an instance with
 * readFrom from a stream over that array. Fields use numbers 0 to 3 in the order iCode,
 * vGiftLightUpRecord, iTotalLightUpCount, tClickedInfo, and readFrom, writeTo, equals, hashCode
 * and display all follow it. Two static prototypes, a one-element record list and a UserInfo, are
 * created on the first readFrom and shared by every later decode.
 */
package com.calnorel.wup.giftlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGiftLightUpRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches are static and so shared by all instances; readFrom fills each one the first
     * time it runs and never clears it.
     */
    static UserInfo cache_tClickedInfo;
    static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;
    public static final Creator<GetGiftLightUpRsp> CREATOR = new Creator() {
        public GetGiftLightUpRsp parseFromParcel(Parcel parcel) {
            GetGiftLightUpRsp result = new GetGiftLightUpRsp();
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            result.readFrom(_is);
            return result;
        }

        public GetGiftLightUpRsp[] createArray(int i) {
            return new GetGiftLightUpRsp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    public int iCode = 0;
    public int iTotalLightUpCount = 0;
    public UserInfo tClickedInfo = null;
    public ArrayList<GiftLightUpRecord> vGiftLightUpRecord = null;

    /**
     * The setters receive the field initializers, so iCode and iTotalLightUpCount stay 0 and the
     * list and tClickedInfo stay null.
     */
    public GetGiftLightUpRsp() {
        setICode(this.iCode);
        setVGiftLightUpRecord(this.vGiftLightUpRecord);
        setITotalLightUpCount(this.iTotalLightUpCount);
        setTClickedInfo(this.tClickedInfo);
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getVGiftLightUpRecord.
     */
    public GetGiftLightUpRsp(int iCode, ArrayList<GiftLightUpRecord> vGiftLightUpRecord, int iTotalLightUpCount, UserInfo tClickedInfo) {
        setICode(iCode);
        setVGiftLightUpRecord(vGiftLightUpRecord);
        setITotalLightUpCount(iTotalLightUpCount);
        setTClickedInfo(tClickedInfo);
    }

    public String className() {
        return "Nimo.GetGiftLightUpRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getITotalLightUpCount() {
        return this.iTotalLightUpCount;
    }

    public UserInfo getTClickedInfo() {
        return this.tClickedInfo;
    }

    public ArrayList<GiftLightUpRecord> getVGiftLightUpRecord() {
        return this.vGiftLightUpRecord;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setITotalLightUpCount(int iTotalLightUpCount) {
        this.iTotalLightUpCount = iTotalLightUpCount;
    }

    public void setTClickedInfo(UserInfo tClickedInfo) {
        this.tClickedInfo = tClickedInfo;
    }

    public void setVGiftLightUpRecord(ArrayList<GiftLightUpRecord> vGiftLightUpRecord) {
        this.vGiftLightUpRecord = vGiftLightUpRecord;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean equals = false;
        if (this == obj) {
            equals = true;
        } else if (obj != null) {
            if (getClass() == obj.getClass()) {
                GetGiftLightUpRsp t = (GetGiftLightUpRsp) obj;
                // The list is compared as one value, after iCode and before the total, and the
                // check stops at the first mismatch.
                if (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.vGiftLightUpRecord, t.vGiftLightUpRecord) && JceUtil.a(this.iTotalLightUpCount, t.iTotalLightUpCount) && JceUtil.a(this.tClickedInfo, t.tClickedInfo)) {
                    equals = true;
                }
            }
        }
        return equals;
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GetGiftLightUpRsp";
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.vGiftLightUpRecord);
        hashes[2] = JceUtil.a(this.iTotalLightUpCount);
        hashes[3] = JceUtil.a(this.tClickedInfo);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vGiftLightUpRecord, "vGiftLightUpRecord");
        _ds.a(this.iTotalLightUpCount, "iTotalLightUpCount");
        _ds.a(this.tClickedInfo, "tClickedInfo");
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // The list prototype holds exactly one default GiftLightUpRecord and is built only once,
        // on the first decode.
        if (cache_vGiftLightUpRecord == null) {
            cache_vGiftLightUpRecord = new ArrayList();
            cache_vGiftLightUpRecord.add(new GiftLightUpRecord());
        }
        // The result replaces vGiftLightUpRecord outright; the instance's own list is not passed
        // to the read.
        setVGiftLightUpRecord((ArrayList) _is.a(cache_vGiftLightUpRecord, 1, false));
        setITotalLightUpCount(_is.a(this.iTotalLightUpCount, 2, false));
        if (cache_tClickedInfo == null) {
            cache_tClickedInfo = new UserInfo();
        }
        // Like the list, tClickedInfo comes from a read that takes the shared cache as its
        // argument rather than the current value.
        setTClickedInfo((UserInfo) _is.b(cache_tClickedInfo, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // A null list or null UserInfo writes nothing for field 1 or 3, while iCode and the total
        // are always written.
        if (this.vGiftLightUpRecord != null) {
            _os.a(this.vGiftLightUpRecord, 1);
        }
        _os.a(this.iTotalLightUpCount, 2);
        if (this.tClickedInfo != null) {
            _os.a(this.tClickedInfo, 3);
        }
    }

    /**
     * flags is unused; only the encoded bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
