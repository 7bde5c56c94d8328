/*
 * Holds a BaseParam, two ints, a list of Long anchor ids and a string, and converts them to and
 * from a numbered binary stream. writeTo pairs the fields with numbers 0 to 4, leaving out any
 * null object field, and readFrom reads them back with the same numbers. The Parcelable methods
 * wrap that same byte form, so Parcel transport and the binary stream share one layout, and
 * equals, hashCode and display visit the five fields in one order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AbTestRecommendReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null, and writeTo leaves out field 0 entirely until a BaseParam is set.
     */
    public BaseParam baseParam = null;
    public int lcid = 0;
    public int abTest = 0;
    public ArrayList<Long> anchorIds = null;
    public String purchasesInfo = "";

    /**
     * Static and shared by all instances; readFrom creates each of these once and passes it to the
     * input stream for fields 0 and 3 on every read.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_anchorIds;

    /**
     * Each setter receives the field's initializer value, leaving baseParam and anchorIds null,
     * both ints 0 and purchasesInfo empty.
     */
    public AbTestRecommendReq()
    {
        setBaseParam(baseParam);
        setLcid(lcid);
        setAbTest(abTest);
        setAnchorIds(anchorIds);
        setPurchasesInfo(purchasesInfo);
    }

    /**
     * Stores the five arguments as given, by reference and without checks.
     */
    public AbTestRecommendReq(BaseParam baseParam, int lcid, int abTest, ArrayList<Long> anchorIds, String purchasesInfo)
    {
        setBaseParam(baseParam);
        setLcid(lcid);
        setAbTest(abTest);
        setAnchorIds(anchorIds);
        setPurchasesInfo(purchasesInfo);
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public int getLcid()
    {
        return lcid;
    }

    public void setLcid(int lcid)
    {
        this.lcid = lcid;
    }

    public int getAbTest()
    {
        return abTest;
    }

    public void setAbTest(int abTest)
    {
        this.abTest = abTest;
    }

    public ArrayList<Long> getAnchorIds()
    {
        return anchorIds;
    }

    public void setAnchorIds(ArrayList<Long> anchorIds)
    {
        this.anchorIds = anchorIds;
    }

    public String getPurchasesInfo()
    {
        return purchasesInfo;
    }

    public void setPurchasesInfo(String purchasesInfo)
    {
        this.purchasesInfo = purchasesInfo;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AbTestRecommendReq other = (AbTestRecommendReq) obj;
        // All five fields are compared pairwise through JceUtil.a, after a getClass check that
        // rules out subclasses.
        return (true && JceUtil.a(baseParam, other.baseParam) && JceUtil.a(lcid, other.lcid) && JceUtil.a(abTest, other.abTest) && JceUtil.a(anchorIds, other.anchorIds) && JceUtil.a(purchasesInfo, other.purchasesInfo));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam), JceUtil.a(lcid), JceUtil.a(abTest), JceUtil.a(anchorIds),
                JceUtil.a(purchasesInfo)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, since the exception is
     * swallowed.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // baseParam, anchorIds and purchasesInfo are written only when non-null; lcid and abTest
        // are always written as fields 1 and 2.
        if(null != baseParam) {
            _os.a(baseParam, 0);
        }
        _os.a(lcid, 1);
        _os.a(abTest, 2);
        if(null != anchorIds) {
            _os.a(anchorIds, 3);
        }
        if(null != purchasesInfo) {
            _os.c(purchasesInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // A single default BaseParam is made on the first read and reused for every later one.
        if(null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setLcid(_is.a(lcid, 1, false));
        setAbTest(_is.a(abTest, 2, false));
        // The shared list holds one 0L entry from its first use onward; the same list is passed on
        // every read of field 3.
        if(null == cache_anchorIds) {
            cache_anchorIds = new ArrayList<Long>();
            long temp = 0L;
            cache_anchorIds.add(temp);
        }
        // Unchecked cast: it relies on field 3 holding a list of Long.
        setAnchorIds((ArrayList<Long>) _is.a(cache_anchorIds, 3, false));
        setPurchasesInfo(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(lcid, "lcid");
        _ds.a(abTest, "abTest");
        _ds.a(anchorIds, "anchorIds");
        _ds.a(purchasesInfo, "purchasesInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The struct's bytes go in as one array, matched by createByteArray in CREATOR.
        parcel.writeByteArray(_os.b());
    }

    public String className()
    {
        return "NimoBuss.AbTestRecommendReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendReq";
    }

    /**
     * Builds a default instance and fills it with readFrom, so the shared cache fields get created
     * there on first use too.
     */
    public static final Parcelable.Creator<AbTestRecommendReq> CREATOR = new Parcelable.Creator<AbTestRecommendReq>() {
        public AbTestRecommendReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            AbTestRecommendReq _t = new AbTestRecommendReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AbTestRecommendReq[] newArray(int size) {
            return new AbTestRecommendReq[size];
        }
    };
}
