/*
 * Holds a result made of an int error code, an int total count and a list of LotteryEventData
 * entries, encoded under Jce tags 0, 1 and 2. writeTo and readFrom must agree on those tags.
 * Parcels carry the encoded bytes as one array through writeToParcel and CREATOR.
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

public class QueryLotteryEventListRsp extends JceStruct implements Parcelable, Cloneable {
    public int iErrCode;
    /**
     * Stored separately from vData and never derived from the list's size.
     */
    public int iTotalCount;
    public ArrayList<LotteryEventData> vData;
    public static final Creator<QueryLotteryEventListRsp> CREATOR = new Creator<QueryLotteryEventListRsp>() {
        public QueryLotteryEventListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            QueryLotteryEventListRsp jceStruct = new QueryLotteryEventListRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public QueryLotteryEventListRsp[] newArray(int size) {
            return new QueryLotteryEventListRsp[size];
        }
    };
    /**
     * Static and shared by all instances; readFrom builds it once as a one-element list holding a
     * default LotteryEventData, then reuses it.
     */
    static ArrayList<LotteryEventData> cache_vData;

    /**
     * A default instance has a zero code and count and a null vData, so writing it out omits tag
     * 2.
     */
    public QueryLotteryEventListRsp() {
        this.iErrCode = 0;
        this.iTotalCount = 0;
        this.vData = null;
        setIErrCode(0);
        setITotalCount(this.iTotalCount);
        setVData(this.vData);
    }

    /**
     * The list is stored by reference, not copied.
     */
    public QueryLotteryEventListRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
        this.iErrCode = 0;
        this.iTotalCount = 0;
        this.vData = null;
        setIErrCode(iErrCode);
        setITotalCount(iTotalCount);
        setVData(vData);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public ArrayList<LotteryEventData> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<LotteryEventData> vData) {
        this.vData = vData;
    }

    /**
     * Requires the exact same class, then checks the three fields in tag order, stopping at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventListRsp that = (QueryLotteryEventListRsp) o;
        if (JceUtil.a(this.iErrCode, that.iErrCode) && JceUtil.a(this.iTotalCount, that.iTotalCount) && JceUtil.a(this.vData, that.vData)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same three fields in the same order as equals, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.iTotalCount), JceUtil.a(this.vData)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iErrCode and iTotalCount are always written, even when 0; vData only when it is not null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iErrCode, 0);
        jceOutputStream.a(this.iTotalCount, 1);
        if (this.vData != null) {
            jceOutputStream.a(this.vData, 2);
        }
    }

    /**
     * Reads the tags in the order writeTo writes them, passing the current primitive values with
     * their tags.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.a(this.iErrCode, 0, false));
        setITotalCount(jceInputStream.a(this.iTotalCount, 1, false));
        // The shared list is created only on the first call; later reads from any instance reuse
        // it.
        if (cache_vData == null) {
            cache_vData = new ArrayList();
            cache_vData.add(new LotteryEventData());
        }
        setVData((ArrayList) jceInputStream.a(cache_vData, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iErrCode, "iErrCode");
        jceDisplayer.a(this.iTotalCount, "iTotalCount");
        jceDisplayer.a(this.vData, "vData");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array for CREATOR to decode.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.QueryLotteryEventListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventListRsp";
    }
}
