/*
 * Carries a video request: a base param, region, language and country strings, a game id, an
 * integer list named lcidList, a page size and a page number. writeTo and readFrom pair each field
 * with a fixed number from 0 to 7. The Parcelable support encodes through writeTo into one byte
 * array and decodes it with readFrom into a new instance. Two static templates, a BaseParam and a
 * one-element Integer list, are created lazily by readFrom and shared by every instance. The
 * numbering differs from MatchZoomReq: here number 5 is the list, and the paging fields take 6 and
 * 7.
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

public class MatchZoomVideoReq extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam = null;
    public String regionCode = "";
    public String language = "";
    public String countryCode = "";
    public long gameId = 0;
    /**
     * Null by default; while it is null, writeTo writes nothing for number 5.
     */
    public ArrayList<Integer> lcidList = null;
    public int pageSize = 0;
    public int pageNum = 0;

    // templates that tell the JCE reader which types to decode
    static ArrayList<Integer> cache_lcidList;
    static BaseParam cache_baseParam;

    /**
     * Passes each field's own initial value back through its setter, so the new instance keeps the
     * defaults: null base param and list, empty strings and zeros.
     */
    public MatchZoomVideoReq() {
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setGameId(this.gameId);
        setLcidList(this.lcidList);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
    }

    public MatchZoomVideoReq(BaseParam baseParam, String regionCode, String language, String countryCode, long gameId, ArrayList<Integer> lcidList, int pageSize, int pageNum){
        setBaseParam(baseParam);
        setRegionCode(regionCode);
        setLanguage(language);
        setCountryCode(countryCode);
        setGameId(gameId);
        setLcidList(lcidList);
        setPageSize(pageSize);
        setPageNum(pageNum);
    }
    public BaseParam getBaseParam() {
        return baseParam;
    }
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public String getRegionCode() {
        return regionCode;
    }
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
    public String getLanguage() {
        return language;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public long getGameId() {
        return gameId;
    }
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
    public ArrayList<Integer> getLcidList() {
        return lcidList;
    }
    public void setLcidList(ArrayList<Integer> lcidList) {
        this.lcidList = lcidList;
    }
    public int getPageSize() {
        return pageSize;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    @Override
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a
        // MatchZoomVideoReq.
        if (other == null || getClass() != other.getClass()){
            return false;
        }
        MatchZoomVideoReq m = (MatchZoomVideoReq)other;
        // All eight fields must match, including the list, the same set that hashCode combines.
        return (JceUtil.a(this.baseParam,m.baseParam)
                && JceUtil.a(this.regionCode, m.regionCode)
                && JceUtil.a(this.language, m.language)
                && JceUtil.a(this.countryCode, m.countryCode)
                && JceUtil.a(this.gameId,m.gameId)
                && JceUtil.a(this.lcidList, m.lcidList)
                && JceUtil.a(this.pageSize,m.pageSize)
                && JceUtil.a(this.pageNum,m.pageNum));
    }
    @Override
    public int hashCode() {
        // Combines one int per field, in the same order as equals, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.regionCode),
                JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.gameId),
                JceUtil.a(this.lcidList), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum)});
    }
    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused, so callers must check the
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    @Override
    public void writeTo(JceOutputStream stream)
    {
        // The reference fields are written only when they are not null, while gameId, pageSize and
        // pageNum are written every time, even when they are 0.
        if(this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }
        if(this.regionCode != null) {
            stream.c(this.regionCode, 1);
        }
        if(this.language != null) {
            stream.c(this.language, 2);
        }
        if(this.countryCode != null) {
            stream.c(this.countryCode, 3);
        }
        stream.a(this.gameId, 4);
        // The list takes number 5, between gameId at 4 and pageSize at 6; readFrom must read it
        // under the same number.
        if(this.lcidList != null) {
            stream.a(this.lcidList, 5);
        }
        stream.a(this.pageSize, 6);
        stream.a(this.pageNum, 7);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // Created on the first decode and then reused across all instances.
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
        // The strings are read with only their number and the false flag, with no current value
        // passed.
        this.setRegionCode(stream.a(1, false));
        this.setLanguage(stream.a(2, false));
        this.setCountryCode(stream.a(3, false));
        // The current gameId is passed along with number 4; for an instance built by CREATOR, that
        // value is 0.
        this.setGameId(stream.a(this.gameId, 4, false));

        // The single element 0 only gives the reader an Integer to take the element type from, and
        // the list is built once for every later call.
        if(cache_lcidList == null) {
            cache_lcidList = new ArrayList<>();
            cache_lcidList.add(0);
        }
        // The decoded list replaces whatever lcidList held before.
        this.setLcidList((ArrayList) stream.a(cache_lcidList, 5, false));
        this.setPageSize(stream.a(this.pageSize, 6, false));
        this.setPageNum(stream.a(this.pageNum, 7, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.regionCode, "regionCode");
        displayer.a(this.language, "language");
        displayer.a(this.countryCode, "countryCode");
        displayer.a(this.gameId, "gameId");
        displayer.a(this.lcidList, "lcidList");
        displayer.a(this.pageSize, "pageSize");
        displayer.a(this.pageNum, "pageNum");
    }
    public String className(){
        return "NimoBuss.MatchZoomVideoReq";
    }
    public String fullClassName(){
        return "com.calnorel.wup.nimo_buss.MatchZoomVideoReq";
    }
    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel,int flags){
        // Encodes through writeTo, then stores the bytes in the parcel as one byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        MatchZoomVideoReq.this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }
    public static final Parcelable.Creator<MatchZoomVideoReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createVideoReqArray(size);
        }

        // Reads the one byte array that writeToParcel wrote and rebuilds a new instance with
        // readFrom.
        public MatchZoomVideoReq decodeFromParcel(Parcel in){
            byte[] bArray = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bArray);
            MatchZoomVideoReq req = new MatchZoomVideoReq();
            req.readFrom(jceinputstream);
            return req;
        }

        // Backs newArray; every slot starts as null.
        public MatchZoomVideoReq[] createVideoReqArray(int size) {
            return new MatchZoomVideoReq[size];
        }
    };
}
