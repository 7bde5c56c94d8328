/*
 * Carries a list response made of a result code, an error message, the family the user belongs to,
 * a list of WealthFamilyInfo, and further integer and string fields, and moves it through a JCE
 * byte stream and an Android Parcel. writeTo and readFrom use indexes 0 to 7 in declaration order.
 * writeToParcel stores writeTo's bytes as one Parcel byte array, and CREATOR rebuilds a new
 * instance from it through readFrom. Two static caches, one WealthFamilyInfo and one
 * single-element list, are created on the first readFrom and shared by every instance afterwards.
 * equals, hashCode and display all walk the eight fields in the same order.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetWealthFamilyListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back exactly one byte array per instance, matching what writeToParcel writes; changing
     * one side requires changing the other.
     */
    public static final Parcelable.Creator<GetWealthFamilyListRsp> CREATOR = new Parcelable.Creator<GetWealthFamilyListRsp>() {
        /** 反序列化 */
        @Override
        public GetWealthFamilyListRsp createFromParcel(final Parcel in) {
            return this.readListRspFromParcel(in);
        }

        @Override
        public GetWealthFamilyListRsp[] newArray(final int size) {
            // Produces an array of the given size whose slots are all null.
            return this.newListRspArray(size);
        }

        public GetWealthFamilyListRsp readListRspFromParcel(final Parcel in) {
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // Filling a fresh instance means the int reads in readFrom receive the declared
            // defaults of 0 as their current values.
            final GetWealthFamilyListRsp rsp = new GetWealthFamilyListRsp();
            rsp.readFrom(jis);

            return rsp;
        }

        public GetWealthFamilyListRsp[] newListRspArray(final int size) {
            return new GetWealthFamilyListRsp[size];
        }
    };
    /**
     * Shared across all instances; readFrom creates it on first use and passes the same object to
     * every later read of index 2.
     */
    static WealthFamilyInfo cache_tBelongedFamily = null;
    /**
     * Shared list built once in readFrom with exactly one element and reused for every later read
     * of index 3.
     */
    static ArrayList<WealthFamilyInfo> cache_vWealthFamily = null;
    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 错误信息
     */
    public String sErrMsg = "";
    /**
     * 所属家族信息
     */
    public WealthFamilyInfo tBelongedFamily = null;
    /**
     * 家族列表
     */
    public ArrayList<WealthFamilyInfo> vWealthFamily = null;
    /**
     * 创建家族权限
     */
    public int iCreateFamilyAuth = 0;
    /**
     * 最新申请消息数量
     */
    public int iFamilyNewApplyNum = 0;
    /**
     * 是否更多
     */
    public int more = 0;
    /**
     * 我申请家族的id
     */
    public String sApplyFamilyId = "";

    /**
     * Runs each default through its setter; the setters only assign, so both struct and list stay
     * null and the strings stay empty.
     */
    public GetWealthFamilyListRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setTBelongedFamily(this.tBelongedFamily);
        this.setVWealthFamily(this.vWealthFamily);
        this.setICreateFamilyAuth(this.iCreateFamilyAuth);
        this.setIFamilyNewApplyNum(this.iFamilyNewApplyNum);
        this.setMore(this.more);
        this.setSApplyFamilyId(this.sApplyFamilyId);
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to that list
     * show up in this response and in what writeTo emits.
     */
    public GetWealthFamilyListRsp(final int iCode, final String sErrMsg, final WealthFamilyInfo tBelongedFamily, final ArrayList<WealthFamilyInfo> vWealthFamily, final int iCreateFamilyAuth, final int iFamilyNewApplyNum, final int more, final String sApplyFamilyId) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setTBelongedFamily(tBelongedFamily);
        this.setVWealthFamily(vWealthFamily);
        this.setICreateFamilyAuth(iCreateFamilyAuth);
        this.setIFamilyNewApplyNum(iFamilyNewApplyNum);
        this.setMore(more);
        this.setSApplyFamilyId(sApplyFamilyId);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(final int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(final String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public WealthFamilyInfo getTBelongedFamily() {
        return this.tBelongedFamily;
    }

    public void setTBelongedFamily(final WealthFamilyInfo tBelongedFamily) {
        this.tBelongedFamily = tBelongedFamily;
    }

    public ArrayList<WealthFamilyInfo> getVWealthFamily() {
        return this.vWealthFamily;
    }

    public void setVWealthFamily(final ArrayList<WealthFamilyInfo> vWealthFamily) {
        this.vWealthFamily = vWealthFamily;
    }

    public int getICreateFamilyAuth() {
        return this.iCreateFamilyAuth;
    }

    public void setICreateFamilyAuth(final int iCreateFamilyAuth) {
        this.iCreateFamilyAuth = iCreateFamilyAuth;
    }

    public int getIFamilyNewApplyNum() {
        return this.iFamilyNewApplyNum;
    }

    public void setIFamilyNewApplyNum(final int iFamilyNewApplyNum) {
        this.iFamilyNewApplyNum = iFamilyNewApplyNum;
    }

    public int getMore() {
        return this.more;
    }

    public void setMore(final int more) {
        this.more = more;
    }

    public String getSApplyFamilyId() {
        return this.sApplyFamilyId;
    }

    public void setSApplyFamilyId(final String sApplyFamilyId) {
        this.sApplyFamilyId = sApplyFamilyId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass values means a subclass instance is never equal to this class.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final GetWealthFamilyListRsp other = (GetWealthFamilyListRsp) obj;
        return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.sErrMsg, other.sErrMsg)) && (JceUtil.a(this.tBelongedFamily, other.tBelongedFamily)) && (JceUtil.a(this.vWealthFamily, other.vWealthFamily)) && (JceUtil.a(this.iCreateFamilyAuth, other.iCreateFamilyAuth)) && (JceUtil.a(this.iFamilyNewApplyNum, other.iFamilyNewApplyNum)) && (JceUtil.a(this.more, other.more)) && (JceUtil.a(this.sApplyFamilyId, other.sApplyFamilyId));
    }

    @Override
    public int hashCode() {
        // Hashes the eight fields in the same order equals checks them; adding or removing a field
        // requires updating both.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tBelongedFamily), JceUtil.a(this.vWealthFamily), JceUtil.a(this.iCreateFamilyAuth), JceUtil.a(this.iFamilyNewApplyNum), JceUtil.a(this.more), JceUtil.a(this.sApplyFamilyId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException e) {
        }
        // Returned only when the superclass clone throws CloneNotSupportedException, which is
        // swallowed.
        return null;
    }

    @Override
    public void writeTo(final JceOutputStream jos) {
        // Ints are always written; the strings, the struct and the list are written only when
        // non-null, so a default-built response emits indexes 0, 1, 4, 5, 6 and 7 but not 2 or 3.
        jos.a(this.iCode, 0);
        if (null != this.sErrMsg) {
            jos.c(this.sErrMsg, 1);
        }
        if (null != this.tBelongedFamily) {
            jos.a(this.tBelongedFamily, 2);
        }
        // An empty list is still non-null and is written; only a null list is skipped.
        if (null != this.vWealthFamily) {
            jos.a(this.vWealthFamily, 3);
        }
        jos.a(this.iCreateFamilyAuth, 4);
        jos.a(this.iFamilyNewApplyNum, 5);
        jos.a(this.more, 6);
        if (null != this.sApplyFamilyId) {
            jos.c(this.sApplyFamilyId, 7);
        }
    }

    @Override
    public void readFrom(final JceInputStream jis) {
        // Every field is read with the index writeTo gave it; the int reads pass their current
        // value, while the string reads pass only the index and false.
        this.setICode(jis.a(this.iCode, 0, false));
        this.setSErrMsg(jis.a(1, false));
        if (null == GetWealthFamilyListRsp.cache_tBelongedFamily) {
            GetWealthFamilyListRsp.cache_tBelongedFamily = new WealthFamilyInfo();
        }
        this.setTBelongedFamily((WealthFamilyInfo) jis.b(GetWealthFamilyListRsp.cache_tBelongedFamily, 2, false));
        // The list cache is built only if absent, so its single element is created once and then
        // shared by every later read.
        if (null == GetWealthFamilyListRsp.cache_vWealthFamily) {
            GetWealthFamilyListRsp.cache_vWealthFamily = new ArrayList<>();
            // Generic types are erased at runtime, so an empty list carries no trace of its
            // element type; this element is the only WealthFamilyInfo the read call can see.
            final WealthFamilyInfo vWealthFamily_tmp = new WealthFamilyInfo();
            GetWealthFamilyListRsp.cache_vWealthFamily.add(vWealthFamily_tmp);
        }
        // The object returned for index 3 is cast to ArrayList<WealthFamilyInfo> without a check
        // before being stored.
        this.setVWealthFamily((ArrayList<WealthFamilyInfo>) jis.a(GetWealthFamilyListRsp.cache_vWealthFamily, 3, false));
        this.setICreateFamilyAuth(jis.a(this.iCreateFamilyAuth, 4, false));
        this.setIFamilyNewApplyNum(jis.a(this.iFamilyNewApplyNum, 5, false));
        this.setMore(jis.a(this.more, 6, false));
        this.setSApplyFamilyId(jis.a(7, false));
    }

    @Override
    public void display(final StringBuilder sb, final int l) {
        // Passes the caller's builder and level to one JceDisplayer and hands it all eight fields
        // with their names, list included.
        final JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
        jd.a(this.tBelongedFamily, "tBelongedFamily");
        jd.a(this.vWealthFamily, "vWealthFamily");
        jd.a(this.iCreateFamilyAuth, "iCreateFamilyAuth");
        jd.a(this.iFamilyNewApplyNum, "iFamilyNewApplyNum");
        jd.a(this.more, "more");
        jd.a(this.sApplyFamilyId, "sApplyFamilyId");
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(final Parcel out, final int n) {
        // Packs writeTo's bytes into a single Parcel byte array for CREATOR; the flags argument n
        // is ignored.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a plain byte array goes into the Parcel.
        return 0;
    }

    public String className() {
        // Returns a dotted name that differs from the Java name given by fullClassName.
        return "Nimo.GetWealthFamilyListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp";
    }
}
