/*
 * Holds a reply made of an error code, a total count and a list of LotteryEventData, and converts
 * it to and from the Jce stream format. writeTo and readFrom use the same field numbers: 0 for
 * iErrCode, 1 for iTotalCount and 2 for vData. Both methods must change together, and display,
 * equals and hashCode visit the same three fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLotteryEventBackRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily by readFrom with one LotteryEventData element, then reused by every later read
     * on any instance; the setters never assign it.
     */
    static ArrayList<LotteryEventData> cache_vData;
    public int iErrCode = 0;
    public int iTotalCount = 0;
    public ArrayList<LotteryEventData> vData = null;

    /**
     * Passes each field's own initial value back to its setter, so a new instance starts with 0, 0
     * and a null list.
     */
    public QueryLotteryEventBackRsp() {
        setIErrCode(this.iErrCode);
        setITotalCount(this.iTotalCount);
        setVData(this.vData);
    }

    public QueryLotteryEventBackRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
        setIErrCode(iErrCode);
        setITotalCount(iTotalCount);
        setVData(vData);
    }

    public String className() {
        return "Nimo.QueryLotteryEventBackRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iErrCode, "iErrCode");
        jceDisplayer.a(this.iTotalCount, "iTotalCount");
        jceDisplayer.a(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventBackRsp queryLotteryEventBackRsp = (QueryLotteryEventBackRsp) obj;
        if (!(JceUtil.a(this.iErrCode, queryLotteryEventBackRsp.iErrCode) && JceUtil.a(this.iTotalCount, queryLotteryEventBackRsp.iTotalCount) && JceUtil.a(this.vData, queryLotteryEventBackRsp.vData))) {
            equal = false;
        }
        return equal;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventBackRsp";
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public ArrayList<LotteryEventData> getVData() {
        return this.vData;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.iTotalCount), JceUtil.a(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.a(this.iErrCode, 0, false));
        setITotalCount(jceInputStream.a(this.iTotalCount, 1, false));
        // Only the first readFrom on any instance creates the shared list with one default
        // LotteryEventData element; later calls pass the same list.
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            cache_vData.add(new LotteryEventData());
        }
        setVData((ArrayList) jceInputStream.a(cache_vData, 2, false));
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public void setVData(ArrayList<LotteryEventData> vData) {
        this.vData = vData;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iErrCode, 0);
        jceOutputStream.a(this.iTotalCount, 1);
        // A null vData is left out of the output entirely, while both ints are always written,
        // even when 0.
        if (this.vData != null) {
            jceOutputStream.a(this.vData, 2);
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
