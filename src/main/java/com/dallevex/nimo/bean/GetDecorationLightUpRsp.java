/*
 * Carries the answer to a decoration light-up query: a status code, a list of
 * DecorationLightUpRecord entries, a total count and the clicked user's UserInfo. writeTo and
 * readFrom pair the fields with the numbers 0 to 3 in the same order. writeToParcel and CREATOR
 * move the struct through a Parcel as one byte array built from that same encoding. Two static
 * caches, a one-element record list and a UserInfo, are built during the first readFrom and then
 * shared by all instances.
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
 * 返回点亮数据详情
 */
public class GetDecorationLightUpRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Built once as a list holding a single fresh DecorationLightUpRecord and reused by every
     * readFrom; it is what readFrom passes for index 1.
     */
    static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord;
    /**
     * Follows the same lazy, shared pattern as the list above, for index 3.
     */
    static UserInfo cache_tClickedInfo;
    public static final Creator<GetDecorationLightUpRsp> CREATOR = new Creator() {
        @Override
        public GetDecorationLightUpRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetDecorationLightUpRsp[] newArray(int size) {
            return createArray(size);
        }

        // Loads the Parcel's byte array into a JceInputStream and decodes it into a new response
        // through readFrom.
        public GetDecorationLightUpRsp readFromParcel(Parcel parcel) {
            JceInputStream _os_ = new JceInputStream();
            _os_.a(parcel.createByteArray());
            GetDecorationLightUpRsp result = new GetDecorationLightUpRsp();
            result.readFrom(_os_);
            return result;
        }

        public GetDecorationLightUpRsp[] createArray(int i) {
            return new GetDecorationLightUpRsp[i];
        }
    };

    /**
     * 错误状态码
     */
    public int iCode = 0;

    /**
     * 点亮数据
     */
    public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord = null;

    /**
     * 点亮总数
     */
    public int iTotalLightUpCount = 0;

    /**
     * 点击查询的用户
     */
    public UserInfo tClickedInfo = null;


    /**
     * Leaves the defaults in place: iCode and iTotalLightUpCount at 0, and the list and
     * tClickedInfo null.
     */
    public GetDecorationLightUpRsp() {
        this.setICode(this.iCode);
        this.setVDecorationLightUpRecord(this.vDecorationLightUpRecord);
        this.setITotalLightUpCount(this.iTotalLightUpCount);
        this.setTClickedInfo(this.tClickedInfo);
    }

    public GetDecorationLightUpRsp(int iCode, ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord, int iTotalLightUpCount, UserInfo tClickedInfo) {
        this.setICode(iCode);
        this.setVDecorationLightUpRecord(vDecorationLightUpRecord);
        this.setITotalLightUpCount(iTotalLightUpCount);
        this.setTClickedInfo(tClickedInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<DecorationLightUpRecord> getVDecorationLightUpRecord() {
        return this.vDecorationLightUpRecord;
    }

    public void setVDecorationLightUpRecord(ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord) {
        this.vDecorationLightUpRecord = vDecorationLightUpRecord;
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
        // Requires an exact class match, so a subclass instance with identical fields still
        // compares unequal.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetDecorationLightUpRsp other = (GetDecorationLightUpRsp) object;
        return JceUtil.a(this.iCode, other.iCode)
                && JceUtil.a((Object) this.vDecorationLightUpRecord, (Object) other.vDecorationLightUpRecord)
                && JceUtil.a(this.iTotalLightUpCount, other.iTotalLightUpCount)
                && JceUtil.a(this.tClickedInfo, other.tClickedInfo);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the values as 923521 + 29791*r0 + 961*r1 + 31*r2 + r3; for
        // example, r values 1, 0, 0, 0 give 953312.
        int[] result = new int[4];
        result[0] = JceUtil.a(this.iCode);
        result[1] = JceUtil.a(this.vDecorationLightUpRecord);
        result[2] = JceUtil.a(this.iTotalLightUpCount);
        result[3] = JceUtil.a(this.tClickedInfo);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, leaving null as the
            // return value.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // iCode and iTotalLightUpCount are always passed; the list and tClickedInfo are passed
        // only when non-null, so a null one produces no call at all.
        out.a(this.iCode, 0);
        if (null != this.vDecorationLightUpRecord) {
            out.a(this.vDecorationLightUpRecord, 1);
        }
        out.a(this.iTotalLightUpCount, 2);
        if (null != this.tClickedInfo) {
            out.a(this.tClickedInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.setICode(input.a(this.iCode, 0, false));
        // The cached list gets its single element only when the static is still null, so every
        // later read reuses that same one-element list.
        if (cache_vDecorationLightUpRecord == null) {
            cache_vDecorationLightUpRecord = new ArrayList();
            DecorationLightUpRecord record = new DecorationLightUpRecord();
            cache_vDecorationLightUpRecord.add(record);
        }

        // Whatever input.a returns for index 1 replaces the list field; the generic cast is
        // unchecked.
        this.setVDecorationLightUpRecord((ArrayList<DecorationLightUpRecord>) input.a((Object) cache_vDecorationLightUpRecord, 1, false));
        this.setITotalLightUpCount(input.a(this.iTotalLightUpCount, 2, false));
        // Uses the same lazy setup for the UserInfo handed in with index 3.
        if (cache_tClickedInfo == null) {
            cache_tClickedInfo = new UserInfo();
        }
        this.setTClickedInfo((UserInfo) input.a(cache_tClickedInfo, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jdl = new JceDisplayer(stringBuilder, level);
        jdl.a(this.iCode, "iCode");
        jdl.a(this.vDecorationLightUpRecord, "vDecorationLightUpRecord");
        jdl.a(this.iTotalLightUpCount, "iTotalLightUpCount");
        jdl.a(this.tClickedInfo, "tClickedInfo");
    }

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are flagged for the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // writeTo's encoding is copied into the Parcel as a single byte array, which
        // readFromParcel reads back.
        JceOutputStream _os_ = new JceOutputStream();
        this.writeTo(_os_);
        parcel.writeByteArray(_os_.b());
    }

    public String className() {
        return "Nimo.GetDecorationLightUpRsp";
    }

    /**
     * Returns a constant name string that does not depend on this class's own Java package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.decorationlightup.GetDecorationLightUpRsp";
    }


}
