/*
 * Carries a response made of a numeric code, a message string and a list of BoxGiftDetailInfo
 * entries, and supports Jce stream writing and reading, equality, hashing, cloning and printing.
 * writeTo and readFrom give the three fields the numbers 0, 1 and 2. Reading the list passes a
 * class-wide sample list that readFrom builds once, holding a single BoxGiftDetailInfo.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBoxGiftRoomHistoryDataRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Null by default, so an instance built with the no-arg constructor writes no list at all.
     */
    public ArrayList<BoxGiftDetailInfo> vDetailInfo = null;

    public GetBoxGiftRoomHistoryDataRsp() {
    }

    public GetBoxGiftRoomHistoryDataRsp(int iCode, String sErrMsg, ArrayList<BoxGiftDetailInfo> vDetailInfo) {
        this.iCode = iCode;
        this.sErrMsg = sErrMsg;
        this.vDetailInfo = vDetailInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetBoxGiftRoomHistoryDataRsp temp = (GetBoxGiftRoomHistoryDataRsp) obj;
        return (JceUtil.a(iCode, temp.iCode) &&
                JceUtil.a(sErrMsg, temp.sErrMsg) &&
                JceUtil.a(vDetailInfo, temp.vDetailInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sErrMsg),
                JceUtil.a(vDetailInfo)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // sErrMsg and vDetailInfo are each skipped when null; iCode, a primitive, is always
        // passed.
        if (null != this.sErrMsg) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
        if (null != this.vDetailInfo) {
            jceOutputStream.a(this.vDetailInfo, 2);
        }
    }

    /**
     * Shared by all instances and filled on the first readFrom; nothing here clears it afterward.
     */
    static ArrayList<BoxGiftDetailInfo> cache_vDetailInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.a(this.iCode, 0, false);
        // The message read passes no current value, only the number 1 and false, unlike the iCode
        // read above it.
        this.sErrMsg = jceInputStream.a(1, false);
        // The list gets exactly one new BoxGiftDetailInfo; later calls find the cache non-null and
        // skip this block.
        if (cache_vDetailInfo == null) {
            cache_vDetailInfo = new ArrayList<>();
            BoxGiftDetailInfo temp = new BoxGiftDetailInfo();
            cache_vDetailInfo.add(temp);
        }
        // The result is cast to a raw ArrayList and assigned to the typed field with no element
        // check, so the element type depends on what the read returns.
        this.vDetailInfo = ((ArrayList) jceInputStream.a(cache_vDetailInfo, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.vDetailInfo, "vDetailInfo");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxGiftRoomHistoryDataRsp";
    }

    public String className() {
        return "Nimo.GetBoxGiftRoomHistoryDataRsp";
    }
}
