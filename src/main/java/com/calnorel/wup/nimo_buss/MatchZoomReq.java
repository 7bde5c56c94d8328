/*
 * Carries a paged request: a BaseParam, region, language and country strings, a game id, a page
 * size and an offset. writeTo and readFrom pair each field with a fixed number from 0 to 6. Parcel
 * transport wraps that encoding: writeToParcel writes it as one byte array and CREATOR decodes it.
 * readFrom uses a static BaseParam template that is created on the first decode and shared by
 * every instance. Strings start empty and numbers start at 0, so a new instance has those values
 * and a null base param.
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

public class MatchZoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Stays null until it is set; writeTo leaves it out while it is null.
     */
    public BaseParam baseParam = null;
    public String regionCode = "";
    public String language = "";
    public String countryCode = "";
    public long gameId = 0;
    public int pageSize = 0;
    public int offset = 0;

    // template instance the JCE reader decodes the base param into
    static BaseParam cache_baseParam;

    /**
     * Passes each field's own initial value back through its setter, so the result matches the
     * field defaults: a null base param, empty strings and zeros.
     */
    public MatchZoomReq() {
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setGameId(this.gameId);
        setPageSize(this.pageSize);
        setOffset(this.offset);
    }

    public MatchZoomReq(BaseParam baseParam, String regionCode, String language, String countryCode, long gameId, int pageSize, int offset){
        setBaseParam(baseParam);
        setRegionCode(regionCode);
        setLanguage(language);
        setCountryCode(countryCode);
        setGameId(gameId);
        setPageSize(pageSize);
        setOffset(offset);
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
    public int getPageSize() {
        return pageSize;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getOffset() {
        return offset;
    }
    public void setOffset(int offset) {
        this.offset = offset;
    }
    @Override
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a MatchZoomReq.
        if (other == null || getClass() != other.getClass()){
            return false;
        }
        MatchZoomReq m = (MatchZoomReq)other;
        // All seven fields must match, the same set that hashCode combines.
        return (JceUtil.a(this.baseParam,m.baseParam)
                    && JceUtil.a(this.regionCode, m.regionCode)
                    && JceUtil.a(this.language, m.language)
                    && JceUtil.a(this.countryCode, m.countryCode)
                    && JceUtil.a(this.gameId,m.gameId)
                    && JceUtil.a(this.pageSize,m.pageSize)
                    && JceUtil.a(this.offset,m.offset));
    }
    @Override
    public int hashCode() {
        // Combines one int per field in declaration order; changing that order changes the hash
        // values but not which instances are equal.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.regionCode),
                JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.gameId),
                JceUtil.a(this.pageSize), JceUtil.a(this.offset)});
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
        // Only the reference fields are guarded: a null base param or string writes nothing for
        // its number, while gameId, pageSize and offset are written every time, even when they are
        // 0.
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
        stream.a(this.pageSize, 5);
        stream.a(this.offset, 6);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // Created on the first decode and reused by every later readFrom, on any instance.
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
        // The strings are read with only their number and the false flag, with no current value
        // passed, unlike the numeric fields below.
        this.setRegionCode(stream.a(1, false));
        this.setLanguage(stream.a(2, false));
        this.setCountryCode(stream.a(3, false));
        // The field's current value is passed along with its number; for an instance built by
        // CREATOR, that value is 0.
        this.setGameId(stream.a(this.gameId, 4, false));
        this.setPageSize(stream.a(this.pageSize, 5, false));
        this.setOffset(stream.a(this.offset, 6, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.regionCode, "regionCode");
        displayer.a(this.language, "language");
        displayer.a(this.countryCode, "countryCode");
        displayer.a(this.gameId, "gameId");
        displayer.a(this.pageSize, "pageSize");
        displayer.a(this.offset, "offset");
    }

    public String className(){
        return "NimoBuss.MatchZoomReq";
    }
    public String fullClassName(){
        return "com.calnorel.wup.nimo_buss.MatchZoomReq";
    }
    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel,int flags){
        // Runs writeTo into a new output stream, then stores the encoded bytes as one byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        MatchZoomReq.this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }
    public static final Parcelable.Creator<MatchZoomReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createReqArray(size);
        }

        // Reads the one byte array that writeToParcel wrote and decodes it into a new instance
        // through readFrom.
        public MatchZoomReq decodeFromParcel(Parcel in){
            byte[] bArray = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bArray);
            MatchZoomReq req = new MatchZoomReq();
            req.readFrom(jceinputstream);
            return req;
        }

        // Backs newArray; every slot starts as null.
        public MatchZoomReq[] createReqArray(int size) {
            return new MatchZoomReq[size];
        }
    };
}
