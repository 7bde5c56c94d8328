/*
 * Holds the reply to a gift light-up query: a status code, a list of GiftLightUpRecord entries, a
 * total count and the clicked user's UserInfo. Each field is tied to the numbers 0 to 3
 * identically in writeTo and readFrom. writeToParcel sends that encoding through a Parcel as one
 * byte array, and CREATOR turns it back into a new instance. Two statics, a one-element record
 * list and a UserInfo, are created on first decode and reused by every instance.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.userinfo.info.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 返回礼物点亮数据详情
 */
public class GetGiftLightUpRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * The one-element list of a fresh GiftLightUpRecord passed for index 1; it is built on the
     * first readFrom and shared after that.
     */
    static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;
    /**
     * The UserInfo passed for index 3, set up lazily in the same way.
     */
    static UserInfo cache_tClickedInfo;
    public static final Creator<GetGiftLightUpRsp> CREATOR = new Creator() {
        @Override
        public GetGiftLightUpRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetGiftLightUpRsp[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the Parcel's byte array by loading it into a JceInputStream and running readFrom
        // on a new response.
        public GetGiftLightUpRsp readFromParcel(Parcel parcel) {
            JceInputStream _os_ = new JceInputStream();
            _os_.a(parcel.createByteArray());
            GetGiftLightUpRsp result = new GetGiftLightUpRsp();
            result.readFrom(_os_);
            return result;
        }

        public GetGiftLightUpRsp[] createArray(int i) {
            return new GetGiftLightUpRsp[i];
        }
    };

    /**
     * 错误状态码
     */
    public int iCode = 0;

    /**
     * 点亮数据
     */
    public ArrayList<GiftLightUpRecord> vGiftLightUpRecord = null;

    /**
     * 点亮总数
     */
    public int iTotalLightUpCount = 0;

    /**
     * 点击查询的用户
     */
    public UserInfo tClickedInfo = null;


    /**
     * Keeps the field initializers: zero for both ints, null for the list and for tClickedInfo.
     */
    public GetGiftLightUpRsp() {
        this.setICode(this.iCode);
        this.setVGiftLightUpRecord(this.vGiftLightUpRecord);
        this.setITotalLightUpCount(this.iTotalLightUpCount);
        this.setTClickedInfo(this.tClickedInfo);
    }

    public GetGiftLightUpRsp(int iCode, ArrayList<GiftLightUpRecord> vGiftLightUpRecord, int iTotalLightUpCount, UserInfo tClickedInfo) {
        this.setICode(iCode);
        this.setVGiftLightUpRecord(vGiftLightUpRecord);
        this.setITotalLightUpCount(iTotalLightUpCount);
        this.setTClickedInfo(tClickedInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<GiftLightUpRecord> getVGiftLightUpRecord() {
        return this.vGiftLightUpRecord;
    }

    public void setVGiftLightUpRecord(ArrayList<GiftLightUpRecord> vGiftLightUpRecord) {
        this.vGiftLightUpRecord = vGiftLightUpRecord;
    }

    public int getITotalLightUpCount() {
        return this.iTotalLightUpCount;
    }

    public void setITotalLightUpCount(int iTotalLightUpCount) {
        this.iTotalLightUpCount = iTotalLightUpCount;
    }

    public UserInfo getTClickedInfo() {
        return this.tClickedInfo;
    }

    public void setTClickedInfo(UserInfo tClickedInfo) {
        this.tClickedInfo = tClickedInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires an exact class match, so instances of subclasses are always unequal.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetGiftLightUpRsp other = (GetGiftLightUpRsp) object;
        return JceUtil.a(this.iCode, other.iCode)
                && JceUtil.a((Object) this.vGiftLightUpRecord, (Object) other.vGiftLightUpRecord)
                && JceUtil.a(this.iTotalLightUpCount, other.iTotalLightUpCount)
                && JceUtil.a(this.tClickedInfo, other.tClickedInfo);
    }

    @Override
    public int hashCode() {
        // With Arrays.hashCode the result is 923521 + 29791*r0 + 961*r1 + 31*r2 + r3; for example,
        // r values 0, 0, 0, 1 give 923522.
        int[] result = new int[4];
        result[0] = JceUtil.a(this.iCode);
        result[1] = JceUtil.a(this.vGiftLightUpRecord);
        result[2] = JceUtil.a(this.iTotalLightUpCount);
        result[3] = JceUtil.a(this.tClickedInfo);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            // On CloneNotSupportedException nothing is reported, and the caller gets null.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The two ints are passed on every call; the list and tClickedInfo produce no call when
        // null.
        out.a(this.iCode, 0);
        if (null != this.vGiftLightUpRecord) {
            out.a(this.vGiftLightUpRecord, 1);
        }
        out.a(this.iTotalLightUpCount, 2);
        if (null != this.tClickedInfo) {
            out.a(this.tClickedInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.setICode(input.a(this.iCode, 0, false));
        // Populates the one-element list only while the static is still null, so every later
        // decode reuses it.
        if (cache_vGiftLightUpRecord == null) {
            cache_vGiftLightUpRecord = new ArrayList();
            GiftLightUpRecord record = new GiftLightUpRecord();
            cache_vGiftLightUpRecord.add(record);
        }

        // The value returned for index 1 becomes the record list through an unchecked generic
        // cast.
        this.setVGiftLightUpRecord((ArrayList<GiftLightUpRecord>) input.a((Object) cache_vGiftLightUpRecord, 1, false));
        this.setITotalLightUpCount(input.a(this.iTotalLightUpCount, 2, false));
        // Prepares the shared UserInfo for index 3 on the first decode.
        if (cache_tClickedInfo == null) {
            cache_tClickedInfo = new UserInfo();
        }
        this.setTClickedInfo((UserInfo) input.a(cache_tClickedInfo, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jdl = new JceDisplayer(stringBuilder, level);
        jdl.a(this.iCode, "iCode");
        jdl.a(this.vGiftLightUpRecord, "vGiftLightUpRecord");
        jdl.a(this.iTotalLightUpCount, "iTotalLightUpCount");
        jdl.a(this.tClickedInfo, "tClickedInfo");
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework that no file descriptors or similar objects are
        // included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The response is written into the Parcel as a single byte array taken from writeTo's
        // output.
        JceOutputStream _os_ = new JceOutputStream();
        this.writeTo(_os_);
        parcel.writeByteArray(_os_.b());
    }

    public String className() {
        return "Nimo.GetGiftLightUpRsp";
    }

    /**
     * A constant string that does not follow this class's own Java package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GetGiftLightUpRsp";
    }


}
