/*
 * Describes a paged gift light-up lookup: the requesting tUser, the clicked uid, the page index
 * and the entries per page. Encoding pairs tUser, lClickedUid, iPage and iCount with 0, 1, 2 and 3
 * in both writeTo and readFrom, and those numbers must stay matched. For Android IPC,
 * writeToParcel stores that encoding as one byte array, and CREATOR decodes it into a new
 * instance. cache_tUser is a static shared across all instances, created on first decode.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.network.entity.UserId;

import java.util.Arrays;

/**
 * 用以查询礼物点亮数据详情
 */
public class GetGiftLightUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * A single UserId set up the first time any instance runs readFrom and reused for all reads
     * after that.
     */
    static UserId cache_tUser;
    public static final Creator<GetGiftLightUpReq> CREATOR = new Creator() {
        @Override
        public GetGiftLightUpReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetGiftLightUpReq[] newArray(int size) {
            return createArray(size);
        }

        // Wraps the Parcel's byte array in a new JceInputStream and lets readFrom fill a
        // default-constructed request.
        public GetGiftLightUpReq readFromParcel(Parcel parcel) {
            JceInputStream _os_ = new JceInputStream();
            _os_.a(parcel.createByteArray());
            GetGiftLightUpReq result = new GetGiftLightUpReq();
            result.readFrom(_os_);
            return result;
        }

        public GetGiftLightUpReq[] createArray(int i) {
            return new GetGiftLightUpReq[i];
        }
    };

    /**
     * 用户id
     */
    public UserId tUser = null;

    /**
     * 点击查询的用户uid
     */
    public long lClickedUid = 0;

    /**
     * 页号
     */
    public int iPage = 0;

    /**
     * 每页的个数
     */
    public int iCount = 0;


    /**
     * Each setter receives the field's current initial value, so the result is a null tUser and
     * zeros elsewhere.
     */
    public GetGiftLightUpReq() {
        this.setTUser(this.tUser);
        this.setLClickedUid(this.lClickedUid);
        this.setIPage(this.iPage);
        this.setICount(this.iCount);
    }

    public GetGiftLightUpReq(UserId tUser, long lClickedUid, int iPage, int iCount) {
        this.setTUser(tUser);
        this.setLClickedUid(lClickedUid);
        this.setIPage(iPage);
        this.setICount(iCount);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Because getClass must match exactly, subclasses never compare equal to this type.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetGiftLightUpReq other = (GetGiftLightUpReq) object;
        return JceUtil.a(this.tUser, other.tUser)
                && JceUtil.a(this.lClickedUid, other.lClickedUid)
                && JceUtil.a(this.iPage, other.iPage)
                && JceUtil.a(this.iCount, other.iCount);
    }

    @Override
    public int hashCode() {
        // The four values feed Arrays.hashCode, giving 923521 + 29791*r0 + 961*r1 + 31*r2 + r3, so
        // the slot order matters.
        int[] result = new int[4];
        result[0] = JceUtil.a(this.tUser);
        result[1] = JceUtil.a(this.lClickedUid);
        result[2] = JceUtil.a(this.iPage);
        result[3] = JceUtil.a(this.iCount);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            // A CloneNotSupportedException is caught and ignored, in which case null is returned.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null tUser is skipped entirely, while lClickedUid, iPage and iCount are passed on
        // every call.
        if (null != this.tUser) {
            out.a(this.tUser, 0);
        }
        out.a(this.lClickedUid, 1);
        out.a(this.iPage, 2);
        out.a(this.iCount, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Reads index 0 using the shared cache_tUser, and the UserId cast of the result becomes
        // tUser.
        this.setTUser((UserId) input.b(cache_tUser, 0, false));
        this.setLClickedUid(input.a(this.lClickedUid, 1, false));
        this.setIPage(input.a(this.iPage, 2, false));
        this.setICount(input.a(this.iCount, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jdl = new JceDisplayer(stringBuilder, level);
        jdl.a(this.tUser, "tUser");
        jdl.a(this.lClickedUid, "lClickedUid");
        jdl.a(this.iPage, "iPage");
        jdl.a(this.iCount, "iCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument is not consulted; the Parcel only ever receives the byte array from
        // writeTo.
        JceOutputStream _os_ = new JceOutputStream();
        this.writeTo(_os_);
        parcel.writeByteArray(_os_.b());
    }

    public String className() {
        return "Nimo.GetGiftLightUpReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GetGiftLightUpReq";
    }


}
