/*
 * Holds a request made of a BaseParam, a charge group key, an anchor id, a pay channel, an lcid
 * and an active flag, and moves these fields through the JCE stream classes of the duowan taf
 * library. writeTo and readFrom give each field the same number, 0 to 5 in declaration order, so
 * the two methods must be changed together. Android parceling reuses them by carrying the writeTo
 * bytes as one Parcel byte array. equals, hashCode and display cover the same six fields in the
 * same order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FirstChargeActiveReq extends JceStruct
        implements Parcelable, Cloneable {

    public BaseParam baseParam = null;              //请求参数
    public String chargeGroup = "";                 //计费GroupKey
    public long anchorId = 0;                       //主播uid
    public int payChannel = 0;
    public long lcid = 0;
    public boolean active = true;                   //是否为激活动作

    /**
     * Each setter receives the value the field already got from its initializer. A new instance
     * therefore keeps baseParam null, chargeGroup empty, the numbers at 0 and active true.
     */
    public FirstChargeActiveReq() {
        setBaseParam(baseParam);
        setChargeGroup(chargeGroup);
        setAnchorId(anchorId);
        setPayChannel(payChannel);
        setLcid(lcid);
        setActive(active);
    }

    /**
     * Arguments are stored as given. A null baseParam or chargeGroup is accepted here and is then
     * left out by writeTo.
     */
    public FirstChargeActiveReq(BaseParam baseParam, String chargeGroup, long anchorId, int payChannel, long lcid, boolean active) {
        setBaseParam(baseParam);
        setChargeGroup(chargeGroup);
        setAnchorId(anchorId);
        setPayChannel(payChannel);
        setLcid(lcid);
        setActive(active);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getChargeGroup() {
        return chargeGroup;
    }

    public void setChargeGroup(String chargeGroup) {
        this.chargeGroup = chargeGroup;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public long getLcid() {
        return lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // FirstChargeActiveReq.
        if (o == null || getClass() != o.getClass()) return false;

        FirstChargeActiveReq that = (FirstChargeActiveReq) o;

        // Fields are checked in declaration order, and the method returns false at the first pair
        // the helper check rejects.
        if (!JceUtil.a(baseParam, that.baseParam)) return false;
        if (!JceUtil.a(chargeGroup, that.chargeGroup)) return false;
        if (!JceUtil.a(anchorId, that.anchorId)) return false;
        if (!JceUtil.a(payChannel, that.payChannel)) return false;
        if (!JceUtil.a(lcid, that.lcid)) return false;
        return JceUtil.a(active, that.active);
    }

    @Override
    public int hashCode() {
        // Per-field values go into the array in the same order that equals checks them.
        // Arrays.hashCode folds them as result = 31 * result + value, starting from 1, so
        // reordering the entries changes the hash.
        int[] values = new int[]{
                JceUtil.a(baseParam), JceUtil.a(chargeGroup), JceUtil.a(anchorId),
                JceUtil.a(payChannel), JceUtil.a(lcid), JceUtil.a(active)
        };
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is dropped and null is returned. Callers
            // get either the super.clone() result or null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped, so numbers 0 and 1 get no entry when they are unset.
        // The four primitive fields are written unconditionally.
        if (null != baseParam) _os.a(baseParam, 0);
        if (null != chargeGroup) _os.c(chargeGroup, 1);
        _os.a(anchorId, 2);
        _os.a(payChannel, 3);
        _os.a(lcid, 4);
        _os.a(active, 5);
    }

    /**
     * Shared by every instance. It is created on the first readFrom call and the same object is
     * passed in on every later call.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Each read uses the number writeTo used for that field. The numeric and boolean reads
        // also pass in the field's current value, while the string read at 1 does not.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setChargeGroup(_is.a(1, false));
        setAnchorId(_is.a(this.anchorId, 2, false));
        setPayChannel(_is.a(this.payChannel, 3, false));
        setLcid(_is.a(this.lcid, 4, false));
        setActive(_is.a(this.active, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.chargeGroup, "chargeGroup");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.payChannel, "payChannel");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.active, "active");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The parcel carries one byte array holding the whole stream output, not separate fields,
        // so the receiving side has to decode it through readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<FirstChargeActiveReq> CREATOR =
            new Parcelable.Creator() {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    return readFromParcel(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    return createArray(size);
                }

                // Builds a default instance first, then lets readFrom overwrite its fields from
                // the decoded bytes.
                public FirstChargeActiveReq readFromParcel(Parcel parcel) {
                    byte[] _in_buff = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(_in_buff);
                    FirstChargeActiveReq _result = new FirstChargeActiveReq();
                    _result.readFrom(_is);
                    return _result;
                }

                // Returns an array of length _n filled with nulls; no instances are created.
                public FirstChargeActiveReq[] createArray(int _n) {
                    return new FirstChargeActiveReq[_n];
                }
            };

    public String className() {
        return "NimoBuss.FirstChargeActiveReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FirstChargeActiveReq";
    }

}
