/*
 * Bundles seven fields, among them a nested BaseParam struct and a list of Long values, into a Jce
 * struct that also travels through Android Parcels. writeTo assigns tags 0 to 6 in field order and
 * readFrom reads the same tags back through the setters. readFrom builds two static samples on its
 * first call and shares them among all instances for every later decode. Parcelling encodes
 * through writeTo into a byte array, and CREATOR decodes that array into a new default instance.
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

public class BannerForCategoryParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so every instance shares one object; created lazily inside readFrom and not replaced
     * afterwards.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_subGameTypeList;

    /**
     * baseParam and subGameTypeList start null, unlike the strings, so a default instance writes
     * neither tag 0 nor tag 6.
     */
    public BaseParam baseParam = null;
    public long gameType = 0;
    public String regionCode = "";
    public String lcid = "";
    public int labelId = 0;
    public int innerTest = 0;
    public ArrayList<Long> subGameTypeList = null;

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getInnerTest() {
        return this.innerTest;
    }

    public void setInnerTest(int innerTest) {
        this.innerTest = innerTest;
    }

    public ArrayList<Long> getSubGameTypeList() {
        return this.subGameTypeList;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that reference show
     * up in this struct and in its encoding.
     */
    public void setSubGameTypeList(ArrayList<Long> subGameTypeList) {
        this.subGameTypeList = subGameTypeList;
    }

    /**
     * Setters receive the initializer values, leaving baseParam and subGameTypeList null and both
     * strings empty.
     */
    public BannerForCategoryParam() {
        setBaseParam(this.baseParam);
        setGameType(this.gameType);
        setRegionCode(this.regionCode);
        setLcid(this.lcid);
        setLabelId(this.labelId);
        setInnerTest(this.innerTest);
        setSubGameTypeList(this.subGameTypeList);
    }

    public BannerForCategoryParam(BaseParam baseParam, long gameType, String regionCode, String lcid, int labelId, int innerTest, ArrayList<Long> subGameTypeList) {
        setBaseParam(baseParam);
        setGameType(gameType);
        setRegionCode(regionCode);
        setLcid(lcid);
        setLabelId(labelId);
        setInnerTest(innerTest);
        setSubGameTypeList(subGameTypeList);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so subclass instances never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerForCategoryParam bannerForCategoryParam = (BannerForCategoryParam) o;
        // Checks the seven fields in declaration order and returns false on the first mismatch;
        // keep this list in line with hashCode.
        if (!JceUtil.a(this.baseParam, bannerForCategoryParam.baseParam) || !JceUtil.a(this.gameType, bannerForCategoryParam.gameType) || !JceUtil.a(this.regionCode, bannerForCategoryParam.regionCode) || !JceUtil.a(this.lcid, bannerForCategoryParam.lcid) || !JceUtil.a(this.labelId, bannerForCategoryParam.labelId) || !JceUtil.a(this.innerTest, bannerForCategoryParam.innerTest) || !JceUtil.a(this.subGameTypeList, bannerForCategoryParam.subGameTypeList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // One int per field in the same order as equals, combined positionally by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.gameType), JceUtil.a(this.regionCode), JceUtil.a(this.lcid), JceUtil.a(this.labelId), JceUtil.a(this.innerTest), JceUtil.a(this.subGameTypeList)});
    }

    public Object clone() {
        try {
            // Yields null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam leaves tag 0 out of the output entirely.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        // gameType, labelId and innerTest are always written, at tags 1, 4 and 5.
        jceOutputStream.a(this.gameType, 1);
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 2);
        }
        if (this.lcid != null) {
            jceOutputStream.c(this.lcid, 3);
        }
        jceOutputStream.a(this.labelId, 4);
        jceOutputStream.a(this.innerTest, 5);
        // A null list leaves tag 6 out, the same as a null baseParam for tag 0.
        if (this.subGameTypeList != null) {
            jceOutputStream.a(this.subGameTypeList, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The BaseParam sample is built on the first decode only and reused by every instance
        // afterwards; the value returned for tag 0 is cast back to BaseParam.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setGameType(jceInputStream.a(this.gameType, 1, false));
        setRegionCode(jceInputStream.a(2, false));
        setLcid(jceInputStream.a(3, false));
        setLabelId(jceInputStream.a(this.labelId, 4, false));
        setInnerTest(jceInputStream.a(this.innerTest, 5, false));
        // The sample element tells the stream which element type to decode.
        if (cache_subGameTypeList == null) {
            cache_subGameTypeList = new ArrayList<>();
            // 0L boxes to a Long, matching the element type of the ArrayList<Long> field.
            cache_subGameTypeList.add(0L);
        }
        // The raw cast assigns whatever list the stream returns for tag 6 to subGameTypeList.
        setSubGameTypeList((ArrayList) jceInputStream.a(cache_subGameTypeList, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        // Adds each of the seven fields under its own name, in declaration order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.gameType, "gameType");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.labelId, "labelId");
        jceDisplayer.a(this.innerTest, "innerTest");
        jceDisplayer.a(this.subGameTypeList, "subGameTypeList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the result as one byte array; the flags argument i is
        // unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<BannerForCategoryParam> CREATOR = new Parcelable.Creator<BannerForCategoryParam>() {
        public BannerForCategoryParam createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the byte array feeds a new input stream, and readFrom fills a
            // default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            BannerForCategoryParam bannerForCategoryParam = new BannerForCategoryParam();
            bannerForCategoryParam.readFrom(jceInputStream);
            return bannerForCategoryParam;
        }

        public BannerForCategoryParam[] newArray(int i) {
            // Array of nulls of the requested length, as Parcelable.Creator requires.
            return new BannerForCategoryParam[i];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerForCategoryParam";
    }

    public String className() {
        return "NimoBuss.BannerForCategoryParam";
    }
}
