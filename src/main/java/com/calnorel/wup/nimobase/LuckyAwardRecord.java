/*
 * Holds one lucky-award record as ten numeric fields and three strings, and converts it to and
 * from Jce streams, Android parcels and readable text. writeTo and readFrom pair each field with a
 * number from 0 to 12 in declaration order. writeToParcel and CREATOR wrap that same encoding in a
 * single Parcel byte array, so a parcel round trip is writeTo followed by readFrom on a fresh
 * default record. equals and hashCode both cover all thirteen fields, and display writes each one
 * under its own name.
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
 * 中奖记录
 */
public class LuckyAwardRecord extends JceStruct implements Parcelable, Cloneable {

    static int cache_iAwardPayType;
    static int cache_iLuckyGiftType;

    public int iRecordId = 0;
    public long lUid = 0;
    public long lPresenterUid = 0;
    public long lRoomId = 0;
    public int iTimeStamp = 0;
    public int iSendPropsId = 0;
    public int iSendItemCount = 0;
    public int iLuckyGiftType = 0;
    public int iAwardPayType = 0;
    public int iAwardCount = 0;
    public String sSenderNick = "";
    public String sSenderAvatarUrl = "";
    public String sPresenterName = "";

    /**
     * The no-argument constructor passes each field's own initial value to its setter. A new
     * record therefore holds 0 in every number and "" in every string, which is the starting state
     * CREATOR fills through readFrom.
     */
    public LuckyAwardRecord() {
        setIRecordId( iRecordId );
        setLUid( lUid );
        setLPresenterUid( lPresenterUid );
        setLRoomId( lRoomId );
        setITimeStamp( iTimeStamp );
        setISendPropsId( iSendPropsId );
        setISendItemCount( iSendItemCount );
        setILuckyGiftType( iLuckyGiftType );
        setIAwardPayType( iAwardPayType );
        setIAwardCount( iAwardCount );
        setSSenderNick( sSenderNick );
        setSSenderAvatarUrl( sSenderAvatarUrl );
        setSPresenterName( sPresenterName );
    }

    /**
     * Arguments go straight to the setters with no checks, so a null string is stored as is;
     * writeTo later skips that string.
     */
    public LuckyAwardRecord( int iRecordId, long lUid, long lPresenterUid, long lRoomId, int iTimeStamp, int iSendPropsId, int iSendItemCount, int iLuckyGiftType, int iAwardPayType, int iAwardCount, String sSenderNick, String sSenderAvatarUrl, String sPresenterName ) {
        setIRecordId( iRecordId );
        setLUid( lUid );
        setLPresenterUid( lPresenterUid );
        setLRoomId( lRoomId );
        setITimeStamp( iTimeStamp );
        setISendPropsId( iSendPropsId );
        setISendItemCount( iSendItemCount );
        setILuckyGiftType( iLuckyGiftType );
        setIAwardPayType( iAwardPayType );
        setIAwardCount( iAwardCount );
        setSSenderNick( sSenderNick );
        setSSenderAvatarUrl( sSenderAvatarUrl );
        setSPresenterName( sPresenterName );
    }

    public int getIRecordId() {
        return iRecordId;
    }

    public void setIRecordId( int iRecordId ) {
        this.iRecordId = iRecordId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid( long lUid ) {
        this.lUid = lUid;
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid( long lPresenterUid ) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId ) {
        this.lRoomId = lRoomId;
    }

    public int getITimeStamp() {
        return iTimeStamp;
    }

    public void setITimeStamp( int iTimeStamp ) {
        this.iTimeStamp = iTimeStamp;
    }

    public int getISendPropsId() {
        return iSendPropsId;
    }

    public void setISendPropsId( int iSendPropsId ) {
        this.iSendPropsId = iSendPropsId;
    }

    public int getISendItemCount() {
        return iSendItemCount;
    }

    public void setISendItemCount( int iSendItemCount ) {
        this.iSendItemCount = iSendItemCount;
    }

    public int getILuckyGiftType() {
        return iLuckyGiftType;
    }

    public void setILuckyGiftType( int iLuckyGiftType ) {
        this.iLuckyGiftType = iLuckyGiftType;
    }

    public int getIAwardPayType() {
        return iAwardPayType;
    }

    public void setIAwardPayType( int iAwardPayType ) {
        this.iAwardPayType = iAwardPayType;
    }

    public int getIAwardCount() {
        return iAwardCount;
    }

    public void setIAwardCount( int iAwardCount ) {
        this.iAwardCount = iAwardCount;
    }

    public String getSSenderNick() {
        return sSenderNick;
    }

    public void setSSenderNick( String sSenderNick ) {
        this.sSenderNick = sSenderNick;
    }

    public String getSSenderAvatarUrl() {
        return sSenderAvatarUrl;
    }

    public void setSSenderAvatarUrl( String sSenderAvatarUrl ) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public String getSPresenterName() {
        return sPresenterName;
    }

    public void setSPresenterName( String sPresenterName ) {
        this.sPresenterName = sPresenterName;
    }

    /**
     * Needs the exact same runtime class, so a subclass instance never equals a LuckyAwardRecord.
     * The thirteen fields are then passed pair by pair to a JceUtil helper, and the && chain stops
     * at the first false result.
     */
    @Override
    public boolean equals( Object obj ) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LuckyAwardRecord tmp = (LuckyAwardRecord) obj;
        return ( JceUtil.a( iRecordId, tmp.iRecordId ) )
                && ( JceUtil.a( lUid, tmp.lUid ) )
                && ( JceUtil.a( lPresenterUid, tmp.lPresenterUid ) )
                && ( JceUtil.a( lRoomId, tmp.lRoomId ) )
                && ( JceUtil.a( iTimeStamp, tmp.iTimeStamp ) )
                && ( JceUtil.a( iSendPropsId, tmp.iSendPropsId ) )
                && ( JceUtil.a( iSendItemCount, tmp.iSendItemCount ) )
                && ( JceUtil.a( iLuckyGiftType, tmp.iLuckyGiftType ) )
                && ( JceUtil.a( iAwardPayType, tmp.iAwardPayType ) )
                && ( JceUtil.a( iAwardCount, tmp.iAwardCount ) )
                && ( JceUtil.a( sSenderNick, tmp.sSenderNick ) )
                && ( JceUtil.a( sSenderAvatarUrl, tmp.sSenderAvatarUrl ) )
                && ( JceUtil.a( sPresenterName, tmp.sPresenterName ) )
                ;
    }

    @Override
    public int hashCode() {
        // Holds one JceUtil value per field, in the same order as the fields compared in equals.
        int[] arrInt = { JceUtil.a( iRecordId ), JceUtil.a( lUid ), JceUtil.a( lPresenterUid ), JceUtil.a( lRoomId ), JceUtil.a( iTimeStamp ), JceUtil.a( iSendPropsId ), JceUtil.a( iSendItemCount ), JceUtil.a( iLuckyGiftType ), JceUtil.a( iAwardPayType ), JceUtil.a( iAwardCount ), JceUtil.a( sSenderNick ), JceUtil.a( sSenderAvatarUrl ), JceUtil.a( sPresenterName ) };
        // Arrays.hashCode folds the array as 31 * h + element starting from 1, so the position of
        // each field's value affects the result.
        return Arrays.hashCode( arrInt );
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same String objects as the
     * original.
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
        // The numbers 0 to 12 follow declaration order and must stay identical to the numbers
        // readFrom uses for the same fields.
        _os.a( iRecordId, 0 );
        _os.a( lUid, 1 );
        _os.a( lPresenterUid, 2 );
        _os.a( lRoomId, 3 );
        _os.a( iTimeStamp, 4 );
        _os.a( iSendPropsId, 5 );
        _os.a( iSendItemCount, 6 );
        _os.a( iLuckyGiftType, 7 );
        _os.a( iAwardPayType, 8 );
        _os.a( iAwardCount, 9 );
        // A string is passed only when it is non-null. A record whose sSenderNick is null produces
        // no call numbered 10, while the ten numeric fields are always passed.
        if (null != sSenderNick) {
            _os.c( sSenderNick, 10 );
        }
        if (null != sSenderAvatarUrl) {
            _os.c( sSenderAvatarUrl, 11 );
        }
        if (null != sPresenterName) {
            _os.c( sPresenterName, 12 );
        }
    }

    public void readFrom( JceInputStream _is ) {
        // Each numeric call receives the field's current value, its number and false, and the
        // result is stored through the setter. On a record from the no-argument constructor, that
        // current value is 0.
        setIRecordId( _is.a( iRecordId, 0, false ) );
        setLUid( _is.a( lUid, 1, false ) );
        setLPresenterUid( _is.a( lPresenterUid, 2, false ) );
        setLRoomId( _is.a( lRoomId, 3, false ) );
        setITimeStamp( _is.a( iTimeStamp, 4, false ) );
        setISendPropsId( _is.a( iSendPropsId, 5, false ) );
        setISendItemCount( _is.a( iSendItemCount, 6, false ) );
        setILuckyGiftType( _is.a( iLuckyGiftType, 7, false ) );
        setIAwardPayType( _is.a( iAwardPayType, 8, false ) );
        setIAwardCount( _is.a( iAwardCount, 9, false ) );
        // The string calls take only the number and false, with no current value.
        setSSenderNick( _is.a( 10, false ) );
        setSSenderAvatarUrl( _is.a( 11, false ) );
        setSPresenterName( _is.a( 12, false ) );
    }

    public void display( StringBuilder _os, int _level ) {
        // Wraps the given builder and nesting level, then adds each field under its name in
        // declaration order.
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.a( iRecordId, "iRecordId" );
        _ds.a( lUid, "lUid" );
        _ds.a( lPresenterUid, "lPresenterUid" );
        _ds.a( lRoomId, "lRoomId" );
        _ds.a( iTimeStamp, "iTimeStamp" );
        _ds.a( iSendPropsId, "iSendPropsId" );
        _ds.a( iSendItemCount, "iSendItemCount" );
        _ds.a( iLuckyGiftType, "iLuckyGiftType" );
        _ds.a( iAwardPayType, "iAwardPayType" );
        _ds.a( iAwardCount, "iAwardCount" );
        _ds.a( sSenderNick, "sSenderNick" );
        _ds.a( sSenderAvatarUrl, "sSenderAvatarUrl" );
        _ds.a( sPresenterName, "sPresenterName" );
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int i ) {
        // A fresh stream is made for each call, and the bytes from writeTo go into the parcel as
        // one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte[] buffer = _os.b();
        parcel.writeByteArray( buffer );
    }

    public static final Parcelable.Creator<LuckyAwardRecord> CREATOR = new Parcelable.Creator<LuckyAwardRecord>() {
        // Delegates to readRecord below, so parcel reading always mirrors writeToParcel.
        public LuckyAwardRecord createFromParcel( Parcel parcel ) {
            return readRecord( parcel );
        }

        public LuckyAwardRecord[] newArray( int size ) {
            return createRecordArray( size );
        }

        public LuckyAwardRecord readRecord( Parcel parcel ) {
            // Takes the single byte array written by writeToParcel and feeds it to a new stream.
            // readFrom then fills a record that starts from the default constructor.
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( buffer );
            LuckyAwardRecord _jceStru = new LuckyAwardRecord();
            _jceStru.readFrom( _is );
            return _jceStru;
        }

        public LuckyAwardRecord[] createRecordArray( int size ) {
            // Returns an array whose every slot is null; no records are created.
            return new LuckyAwardRecord[ size ];
        }

    };

    public String className() {
        // Returns a fixed name string, and fullClassName below returns the Java package and class
        // name.
        return "Nimo.LuckyAwardRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LuckyAwardRecord";
    }

}
