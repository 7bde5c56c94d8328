/*
 * Holds the state of the current and next prize-pool rounds as two long and six int fields, and
 * converts it to and from Jce streams, Android parcels and readable text. writeTo and readFrom
 * pair each field with a number from 0 to 7 in declaration order, and the parcel path wraps that
 * encoding in one byte array. equals and hashCode both cover all eight fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 拉取下一轮礼物池及其他相关信息源
 */
public class LuckyTreasureInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * 当前轮唯一标识
     */
    public long lSeqId = 0;

    /**
     * 下一轮唯一标识
     */
    public long lNextSeqId = 0;

    /**
     * 当前轮开始时间戳
     */
    public int iBeginTime = 0;

    /**
     * 下一轮开始时间戳
     */
    public int iNextBeginTime = 0;

    /**
     * 当前轮关联礼物id
     */
    public int iPropsId = 0;

    /**
     * 当前轮礼物池总量
     */
    public int iPrizePool = 0;

    /**
     * 下一轮礼物池总量
     */
    public int iNextPrizePool = 0;

    /**
     * 当前轮开奖倒计时
     */
    public int iTimeLeft = 0;

    /**
     * The no-argument constructor feeds each field's initial value back through its setter, so
     * every field starts at 0. CREATOR relies on this default state before calling readFrom.
     */
    public LuckyTreasureInfo() {
        setLSeqId( lSeqId );
        setLNextSeqId( lNextSeqId );
        setIBeginTime( iBeginTime );
        setINextBeginTime( iNextBeginTime );
        setIPropsId( iPropsId );
        setIPrizePool( iPrizePool );
        setINextPrizePool( iNextPrizePool );
        setITimeLeft( iTimeLeft );
    }

    /**
     * Values are stored without checks. The comments describe two of them as timestamps, but
     * nothing here checks that iNextBeginTime comes after iBeginTime.
     */
    public LuckyTreasureInfo( long lSeqId, long lNextSeqId, int iBeginTime, int iNextBeginTime, int iPropsId, int iPrizePool, int iNextPrizePool, int iTimeLeft ) {
        setLSeqId( lSeqId );
        setLNextSeqId( lNextSeqId );
        setIBeginTime( iBeginTime );
        setINextBeginTime( iNextBeginTime );
        setIPropsId( iPropsId );
        setIPrizePool( iPrizePool );
        setINextPrizePool( iNextPrizePool );
        setITimeLeft( iTimeLeft );
    }

    public long getLSeqId() {
        return lSeqId;
    }

    public void setLSeqId( long lSeqId ) {
        this.lSeqId = lSeqId;
    }

    public long getLNextSeqId() {
        return lNextSeqId;
    }

    public void setLNextSeqId( long lNextSeqId ) {
        this.lNextSeqId = lNextSeqId;
    }

    public int getIBeginTime() {
        return iBeginTime;
    }

    public void setIBeginTime( int iBeginTime ) {
        this.iBeginTime = iBeginTime;
    }

    public int getINextBeginTime() {
        return iNextBeginTime;
    }

    public void setINextBeginTime( int iNextBeginTime ) {
        this.iNextBeginTime = iNextBeginTime;
    }

    public int getIPropsId() {
        return iPropsId;
    }

    public void setIPropsId( int iPropsId ) {
        this.iPropsId = iPropsId;
    }

    public int getIPrizePool() {
        return iPrizePool;
    }

    public void setIPrizePool( int iPrizePool ) {
        this.iPrizePool = iPrizePool;
    }

    public int getINextPrizePool() {
        return iNextPrizePool;
    }

    public void setINextPrizePool( int iNextPrizePool ) {
        this.iNextPrizePool = iNextPrizePool;
    }

    public int getITimeLeft() {
        return iTimeLeft;
    }

    public void setITimeLeft( int iTimeLeft ) {
        this.iTimeLeft = iTimeLeft;
    }

    /**
     * Only an object of exactly this class can be equal. The eight fields are then compared pair
     * by pair through a JceUtil helper, stopping at the first false result.
     */
    @Override
    public boolean equals( Object obj ) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LuckyTreasureInfo tmp = (LuckyTreasureInfo) obj;
        return ( JceUtil.a( lSeqId, tmp.lSeqId ) )
                && ( JceUtil.a( lNextSeqId, tmp.lNextSeqId ) )
                && ( JceUtil.a( iBeginTime, tmp.iBeginTime ) )
                && ( JceUtil.a( iNextBeginTime, tmp.iNextBeginTime ) )
                && ( JceUtil.a( iPropsId, tmp.iPropsId ) )
                && ( JceUtil.a( iPrizePool, tmp.iPrizePool ) )
                && ( JceUtil.a( iNextPrizePool, tmp.iNextPrizePool ) )
                && ( JceUtil.a( iTimeLeft, tmp.iTimeLeft ) )
                ;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so records that compare equal build identical
        // arrays and hash the same through Arrays.hashCode.
        int[] arrInt = { JceUtil.a( lSeqId ), JceUtil.a( lNextSeqId ), JceUtil.a( iBeginTime ), JceUtil.a( iNextBeginTime ), JceUtil.a( iPropsId ), JceUtil.a( iPrizePool ), JceUtil.a( iNextPrizePool ), JceUtil.a( iTimeLeft ) };
        return Arrays.hashCode( arrInt );
    }

    /**
     * Object.clone copies the eight primitive fields directly into the new object.
     */
    public Object clone() {
        Object res = null;
        try {
            res = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return res;
    }

    public void writeTo( JceOutputStream _os ) {
        // Every field is always passed, since none can be null. The numbers 0 to 7 must match
        // those in readFrom for the same fields.
        _os.a( lSeqId, 0 );
        _os.a( lNextSeqId, 1 );
        _os.a( iBeginTime, 2 );
        _os.a( iNextBeginTime, 3 );
        _os.a( iPropsId, 4 );
        _os.a( iPrizePool, 5 );
        _os.a( iNextPrizePool, 6 );
        _os.a( iTimeLeft, 7 );
    }

    public void readFrom( JceInputStream _is ) {
        // Each call gets the field's current value, its number and false, and the setter stores
        // the result. After the no-argument constructor, every current value is 0.
        setLSeqId( _is.a( lSeqId, 0, false ) );
        setLNextSeqId( _is.a( lNextSeqId, 1, false ) );
        setIBeginTime( _is.a( iBeginTime, 2, false ) );
        setINextBeginTime( _is.a( iNextBeginTime, 3, false ) );
        setIPropsId( _is.a( iPropsId, 4, false ) );
        setIPrizePool( _is.a( iPrizePool, 5, false ) );
        setINextPrizePool( _is.a( iNextPrizePool, 6, false ) );
        setITimeLeft( _is.a( iTimeLeft, 7, false ) );
    }

    public void display( StringBuilder _os, int _level ) {
        // Adds each field to the builder under its own name at the given level.
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.a( lSeqId, "lSeqId" );
        _ds.a( lNextSeqId, "lNextSeqId" );
        _ds.a( iBeginTime, "iBeginTime" );
        _ds.a( iNextBeginTime, "iNextBeginTime" );
        _ds.a( iPropsId, "iPropsId" );
        _ds.a( iPrizePool, "iPrizePool" );
        _ds.a( iNextPrizePool, "iNextPrizePool" );
        _ds.a( iTimeLeft, "iTimeLeft" );
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int i ) {
        // Encodes through writeTo into a fresh stream and writes the resulting bytes as one array,
        // which readInfo expects to read back.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte[] buffer = _os.b();
        parcel.writeByteArray( buffer );
    }

    public static final Parcelable.Creator<LuckyTreasureInfo> CREATOR = new Parcelable.Creator<LuckyTreasureInfo>() {
        public LuckyTreasureInfo createFromParcel( Parcel parcel ) {
            return readInfo( parcel );
        }

        public LuckyTreasureInfo[] newArray( int size ) {
            return createInfoArray( size );
        }

        // Reads back the one byte array from writeToParcel, loads it into a new stream and fills a
        // default LuckyTreasureInfo through readFrom.
        public LuckyTreasureInfo readInfo( Parcel parcel ) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( buffer );
            LuckyTreasureInfo _jceStru = new LuckyTreasureInfo();
            _jceStru.readFrom( _is );
            return _jceStru;
        }

        public LuckyTreasureInfo[] createInfoArray( int size ) {
            // Creates an array whose slots all start as null.
            return new LuckyTreasureInfo[ size ];
        }

    };

    /**
     * Returns a fixed name string, while fullClassName returns the Java package and class name.
     */
    public String className() {
        return "Nimo.LuckyTreasureInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LuckyTreasureInfo";
    }

}
