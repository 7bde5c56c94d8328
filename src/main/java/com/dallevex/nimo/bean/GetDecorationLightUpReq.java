/*
 * Holds a paged lookup made of the requesting tUser, the clicked uid, a page number and a page
 * size. writeTo and readFrom pair each field with the numbers 0 to 3 in the same order, so a
 * change to one must be mirrored in the other. writeToParcel packs writeTo's output into a single
 * byte array, and CREATOR rebuilds an instance by feeding that array back through readFrom. The
 * static cache_tUser is shared by all instances and is first created inside readFrom.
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
 * 用以查询装饰的点亮数据详情
 */
public class GetDecorationLightUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Created lazily by the first readFrom and then reused by every later read on any instance;
     * nothing else assigns it.
     */
    static UserId cache_tUser;
    public static final Creator<GetDecorationLightUpReq> CREATOR = new Creator() {
        @Override
        public GetDecorationLightUpReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetDecorationLightUpReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the byte array stored in the Parcel is loaded into a fresh
        // JceInputStream and decoded into a new, default-constructed request through readFrom.
        public GetDecorationLightUpReq readFromParcel(Parcel parcel) {
            JceInputStream _os_ = new JceInputStream();
            _os_.a(parcel.createByteArray());
            GetDecorationLightUpReq result = new GetDecorationLightUpReq();
            result.readFrom(_os_);
            return result;
        }

        public GetDecorationLightUpReq[] createArray(int i) {
            return new GetDecorationLightUpReq[i];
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
     * Re-assigns each field its own initial value, so a new request starts with a null tUser and
     * all three numbers at zero.
     */
    public GetDecorationLightUpReq() {
        this.setTUser(this.tUser);
        this.setLClickedUid(this.lClickedUid);
        this.setIPage(this.iPage);
        this.setICount(this.iCount);
    }

    public GetDecorationLightUpReq(UserId tUser, long lClickedUid, int iPage, int iCount) {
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
        // Requires an exact class match, so an instance of a subclass is never equal to this one
        // even when every field matches.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetDecorationLightUpReq other = (GetDecorationLightUpReq) object;
        return JceUtil.a(this.tUser, other.tUser)
                && JceUtil.a(this.lClickedUid, other.lClickedUid)
                && JceUtil.a(this.iPage, other.iPage)
                && JceUtil.a(this.iCount, other.iCount);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four values as 923521 + 29791*r0 + 961*r1 + 31*r2 + r3, so
        // reordering these slots changes every hash.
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
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // tUser is passed with 0 only when non-null; the three numeric fields are always passed,
        // with 1, 2 and 3.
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
        // The shared cache_tUser is handed in with index 0, and whatever comes back is cast to
        // UserId and replaces tUser.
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
        // The whole request travels as one byte array, so the flag argument has no effect on what
        // is written.
        JceOutputStream _os_ = new JceOutputStream();
        this.writeTo(_os_);
        parcel.writeByteArray(_os_.b());
    }

    public String className() {
        return "Nimo.GetDecorationLightUpReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.decorationlightup.GetDecorationLightUpReq";
    }


}
