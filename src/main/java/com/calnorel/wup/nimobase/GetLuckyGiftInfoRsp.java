/*
 * Holds one LuckyTreasureInfo and two lists of LuckyAwardRecord and moves them between tagged JCE
 * streams and an Android Parcel. writeToParcel runs writeTo and stores the result as a single byte
 * array. CREATOR reads that one array back into a JceInputStream and calls readFrom on a fresh
 * instance, so the two sides must stay paired. The fields use tags 0, 1 and 2 on both the write
 * and the read side.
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

public class GetLuckyGiftInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * These static prototypes are shared by every instance. readFrom creates each one the first
     * time it finds it null and reuses it on every later call, so they are not per-object state.
     */
    static LuckyTreasureInfo cache_tInfo;
    static ArrayList<LuckyAwardRecord> cache_vLuckyList;
    static ArrayList<LuckyAwardRecord> cache_vNormalList;
    public static final Creator<GetLuckyGiftInfoRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // This is the counterpart of writeToParcel. It expects exactly one byte array produced by
        // writeTo and returns a new object whose fields come only from readFrom.
        public GetLuckyGiftInfoRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetLuckyGiftInfoRsp getLuckyGiftInfoRsp = new GetLuckyGiftInfoRsp();
            getLuckyGiftInfoRsp.readFrom(jceInputStream);
            return getLuckyGiftInfoRsp;
        }

        public GetLuckyGiftInfoRsp[] newTypedArray(int i) {
            return new GetLuckyGiftInfoRsp[i];
        }
    };
    public LuckyTreasureInfo tInfo = null;
    public ArrayList<LuckyAwardRecord> vNormalList = null;
    public ArrayList<LuckyAwardRecord> vLuckyList = null;

    public String className() {
        return "Nimo.GetLuckyGiftInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetLuckyGiftInfoRsp";
    }

    /**
     * The field initializers have already set all three fields to null, so passing the list fields
     * to their own setters leaves them null.
     */
    public GetLuckyGiftInfoRsp() {
        setTInfo(null);
        setVNormalList(this.vNormalList);
        setVLuckyList(this.vLuckyList);
    }

    public GetLuckyGiftInfoRsp(LuckyTreasureInfo tInfo, ArrayList<LuckyAwardRecord> vNormalList, ArrayList<LuckyAwardRecord> vLuckyList) {
        setTInfo(tInfo);
        setVNormalList(vNormalList);
        setVLuckyList(vLuckyList);
    }

    public LuckyTreasureInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LuckyTreasureInfo tInfo) {
        this.tInfo = tInfo;
    }

    public ArrayList<LuckyAwardRecord> getVNormalList() {
        return this.vNormalList;
    }

    public void setVNormalList(ArrayList<LuckyAwardRecord> vNormalList) {
        this.vNormalList = vNormalList;
    }

    public ArrayList<LuckyAwardRecord> getVLuckyList() {
        return this.vLuckyList;
    }

    public void setVLuckyList(ArrayList<LuckyAwardRecord> vLuckyList) {
        this.vLuckyList = vLuckyList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLuckyGiftInfoRsp getLuckyGiftInfoRsp = (GetLuckyGiftInfoRsp) obj;
        if (JceUtil.a(this.tInfo, getLuckyGiftInfoRsp.tInfo) && JceUtil.a(this.vNormalList, getLuckyGiftInfoRsp.vNormalList) && JceUtil.a(this.vLuckyList, getLuckyGiftInfoRsp.vLuckyList)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode combines the per-field values h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2. It
     * uses the same three fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tInfo)
                , JceUtil.a(this.vNormalList)
                , JceUtil.a(this.vLuckyList)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A null field is skipped rather than passed to the stream, so an object from the default
     * constructor passes nothing under tags 0 to 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LuckyTreasureInfo luckyTreasureInfo = this.tInfo;
        if (luckyTreasureInfo != null) {
            jceOutputStream.a(luckyTreasureInfo, 0);
        }
        ArrayList<LuckyAwardRecord> normalList = this.vNormalList;
        if (normalList != null) {
            jceOutputStream.a(normalList, 1);
        }
        ArrayList<LuckyAwardRecord> luckyList = this.vLuckyList;
        if (luckyList != null) {
            jceOutputStream.a(luckyList, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new LuckyTreasureInfo();
        }
        setTInfo((LuckyTreasureInfo) jceInputStream.b(cache_tInfo, 0, false));
        if (cache_vNormalList == null) {
            // Unlike cache_tInfo, which is a bare object, this list prototype holds one empty
            // LuckyAwardRecord. cache_vLuckyList below is built the same way for tag 2.
            cache_vNormalList = new ArrayList();
            cache_vNormalList.add(new LuckyAwardRecord());
        }
        setVNormalList((ArrayList) jceInputStream.a(cache_vNormalList, 1, false));
        if (cache_vLuckyList == null) {
            cache_vLuckyList = new ArrayList();
            cache_vLuckyList.add(new LuckyAwardRecord());
        }
        setVLuckyList((ArrayList) jceInputStream.a(cache_vLuckyList, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tInfo, "tInfo");
        jceDisplayer.a(this.vNormalList, "vNormalList");
        jceDisplayer.a(this.vLuckyList, "vLuckyList");
    }

    /**
     * The flags argument is ignored, and the whole struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
