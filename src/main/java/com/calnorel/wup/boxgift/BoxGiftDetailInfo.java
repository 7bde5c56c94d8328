/*
 * Groups one sequence id with a BoxGiftEventData and a list of BoxGiftAwardData entries, carried
 * by writeTo and readFrom under the numbers 0, 1 and 2. readFrom passes two static objects to the
 * input stream: an empty BoxGiftEventData, and a one-element list holding an empty
 * BoxGiftAwardData. Both are built on first use and shared by all instances.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BoxGiftDetailInfo extends JceStruct implements Cloneable {
    /**
     * Built once by the first readFrom call and reused afterwards; passed to the stream with
     * number 1.
     */
    static BoxGiftEventData cache_tBoxGiftData;
    /**
     * Built once with a single empty BoxGiftAwardData and reused by every later readFrom; passed
     * to the stream with number 2.
     */
    static ArrayList<BoxGiftAwardData> cache_vBoxGiftAwardData;
    public long lSeqId = 0;
    /**
     * Null by default, in which case writeTo passes nothing for number 2.
     */
    public ArrayList<BoxGiftAwardData> vBoxGiftAwardData = null;
    public BoxGiftEventData tBoxGiftData = null;

    public BoxGiftDetailInfo(long lSeqId, BoxGiftEventData tBoxGiftData, ArrayList<BoxGiftAwardData> vBoxGiftAwardData) {
        this.lSeqId = lSeqId;
        this.tBoxGiftData = tBoxGiftData;
        this.vBoxGiftAwardData = vBoxGiftAwardData;
    }

    public BoxGiftDetailInfo() {
    }

    /**
     * Needs the exact same class and compares lSeqId, tBoxGiftData and vBoxGiftAwardData.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxGiftDetailInfo t = (BoxGiftDetailInfo) o;
        if (!JceUtil.a(this.lSeqId, t.lSeqId) || !JceUtil.a(this.tBoxGiftData, t.tBoxGiftData) || !JceUtil.a(this.vBoxGiftAwardData, t.vBoxGiftAwardData)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lSeqId), JceUtil.a(this.tBoxGiftData), JceUtil.a(this.vBoxGiftAwardData)});
    }

    public Object clone() {
        try {
            return (BoxGiftDetailInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * lSeqId is always passed; the nested object and the list are passed only when non-null, so an
     * instance from the no-argument constructor passes only number 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lSeqId, 0);
        if (this.tBoxGiftData != null) {
            _os.a(this.tBoxGiftData, 1);
        }
        if (this.vBoxGiftAwardData != null) {
            _os.a(this.vBoxGiftAwardData, 2);
        }
    }

    /**
     * Each static object is created just ahead of the read that passes it, so that it is never
     * null when handed to the stream.
     */
    public void readFrom(JceInputStream _is) {
        this.lSeqId = _is.a(this.lSeqId, 0, false);
        if (cache_tBoxGiftData == null) {
            cache_tBoxGiftData = new BoxGiftEventData();
        }
        this.tBoxGiftData = (BoxGiftEventData) _is.b(cache_tBoxGiftData, 1, false);
        if (cache_vBoxGiftAwardData == null) {
            cache_vBoxGiftAwardData = new ArrayList<>();
            cache_vBoxGiftAwardData.add(new BoxGiftAwardData());
        }
        this.vBoxGiftAwardData = (ArrayList) _is.a(cache_vBoxGiftAwardData, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lSeqId, "lSeqId");
        _ds.a(this.tBoxGiftData, "tBoxGiftData");
        _ds.a(this.vBoxGiftAwardData, "vBoxGiftAwardData");
    }

    public String className() {
        return "Nimo.BoxGiftDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftDetailInfo";
    }
}
