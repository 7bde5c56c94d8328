/*
 * Carries a summary of one clump: string ids for the clump and family, room and creator ids, two
 * nested setting structs, a state code and three long time values, as a JCE struct that can also
 * cross an Android Parcel. Parceling goes through writeTo and readFrom, with writeToParcel storing
 * the encoded bytes as one array and the CREATOR decoding them into a new instance. readFrom
 * shares two static scratch setting objects across all instances, creating each on first use. Null
 * fields are left out on write, so the encoded form depends on which fields are set.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FamilyClumpSimpleInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<FamilyClumpSimpleInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel( Parcel parcel ) {
            return this.parseFrom( parcel );
        }

        @Override
        public Object[] newArray( int size ) {
            return this.createArray( size );
        }

        public FamilyClumpSimpleInfo parseFrom( Parcel parcel ) {
            // Expects the next parcel item to be the byte array writeToParcel stored; the new
            // instance starts from the default constructor's values before readFrom overwrites
            // them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a( bytes );
            FamilyClumpSimpleInfo info = new FamilyClumpSimpleInfo();
            info.readFrom( stream );
            return info;
        }

        public FamilyClumpSimpleInfo[] createArray( int size ) {
            return new FamilyClumpSimpleInfo[size];
        }
    };
    public String sClumpId;
    public long lRoomId;
    public long lCreateUid;
    public String sFamilyId;
    public ClumpSettingInfo tCSettingInfo;
    public RESettingInfo tRESettingInfo;
    public int iState;
    public long lStartTimeSec;
    public long lEndTimeSec;
    public long lLeftTimeSec;
    /**
     * Static and shared by every instance: created lazily in readFrom and then reused for each
     * later decode, passed to the read calls for fields 4 and 5.
     */
    static ClumpSettingInfo cache_tCSettingInfo;
    static RESettingInfo cache_tRESettingInfo;

    /**
     * Defaults are both strings empty, both setting structs null and all numbers zero; the setters
     * only assign, so calling them with the current values changes nothing.
     */
    public FamilyClumpSimpleInfo() {
        this.sClumpId = "";
        this.lRoomId = 0L;
        this.lCreateUid = 0L;
        this.sFamilyId = "";
        this.tCSettingInfo = null;
        this.tRESettingInfo = null;
        this.iState = 0;
        this.lStartTimeSec = 0L;
        this.lEndTimeSec = 0L;
        this.lLeftTimeSec = 0L;
        this.setSClumpId( this.sClumpId );
        this.setLRoomId( this.lRoomId );
        this.setLCreateUid( this.lCreateUid );
        this.setSFamilyId( this.sFamilyId );
        this.setTCSettingInfo( this.tCSettingInfo );
        this.setTRESettingInfo( this.tRESettingInfo );
        this.setIState( this.iState );
        this.setLStartTimeSec( this.lStartTimeSec );
        this.setLEndTimeSec( this.lEndTimeSec );
        this.setLLeftTimeSec( this.lLeftTimeSec );
    }

    /**
     * Arguments are stored as given, including null strings or settings, with no range or ordering
     * check on the ids or times.
     */
    public FamilyClumpSimpleInfo( String clumpId, long roomId, long createUid, String familyId,
            ClumpSettingInfo settingInfo, RESettingInfo tRESettingInfo, int state, long startTimeSec, long endTimeSec,
            long leftTimeSec ) {
        this.sClumpId = "";
        this.lRoomId = 0L;
        this.lCreateUid = 0L;
        this.sFamilyId = "";
        this.tCSettingInfo = null;
        this.tRESettingInfo = null;
        this.iState = 0;
        this.lStartTimeSec = 0L;
        this.lEndTimeSec = 0L;
        this.lLeftTimeSec = 0L;
        this.setSClumpId( clumpId );
        this.setLRoomId( roomId );
        this.setLCreateUid( createUid );
        this.setSFamilyId( familyId );
        this.setTCSettingInfo( settingInfo );
        this.setTRESettingInfo( tRESettingInfo );
        this.setIState( state );
        this.setLStartTimeSec( startTimeSec );
        this.setLEndTimeSec( endTimeSec );
        this.setLLeftTimeSec( leftTimeSec );
    }

    public String getSClumpId() {
        return this.sClumpId;
    }

    public String className() {
        return "Nimo.FamilyClumpSimpleInfo";
    }

    public void setSClumpId( String sClumpId ) {
        this.sClumpId = sClumpId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId( long lRoomId ) {
        this.lRoomId = lRoomId;
    }

    public long getLCreateUid() {
        return this.lCreateUid;
    }

    public void setLCreateUid( long lCreateUid ) {
        this.lCreateUid = lCreateUid;
    }

    public String getSFamilyId() {
        return this.sFamilyId;
    }

    public void setSFamilyId( String sFamilyId ) {
        this.sFamilyId = sFamilyId;
    }

    public ClumpSettingInfo getTCSettingInfo() {
        return this.tCSettingInfo;
    }

    public void setTCSettingInfo( ClumpSettingInfo tCSettingInfo ) {
        this.tCSettingInfo = tCSettingInfo;
    }

    public RESettingInfo getTRESettingInfo() {
        return this.tRESettingInfo;
    }

    public void setTRESettingInfo( RESettingInfo tRESettingInfo ) {
        this.tRESettingInfo = tRESettingInfo;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState( int iState ) {
        this.iState = iState;
    }

    public long getLStartTimeSec() {
        return this.lStartTimeSec;
    }

    public void setLStartTimeSec( long lStartTimeSec ) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public long getLEndTimeSec() {
        return this.lEndTimeSec;
    }

    public void setLEndTimeSec( long lEndTimeSec ) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public long getLLeftTimeSec() {
        return this.lLeftTimeSec;
    }

    public void setLLeftTimeSec( long lLeftTimeSec ) {
        this.lLeftTimeSec = lLeftTimeSec;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o != null && (this.getClass() == o.getClass()) ) {
            FamilyClumpSimpleInfo other = (FamilyClumpSimpleInfo)o;
            // Compares all ten fields and requires the exact same class, so subclass instances
            // never compare equal; the nested settings are included alongside the plain values.
            return (JceUtil.a( this.sClumpId, other.sClumpId )) &&
                    (JceUtil.a( this.lRoomId, other.lRoomId )) &&
                    (JceUtil.a( this.lCreateUid, other.lCreateUid )) &&
                    (JceUtil.a( this.sFamilyId, other.sFamilyId )) &&
                    (JceUtil.a( this.tCSettingInfo, other.tCSettingInfo )) &&
                    (JceUtil.a( this.tRESettingInfo, other.tRESettingInfo )) &&
                    (JceUtil.a( this.iState, other.iState )) &&
                    (JceUtil.a( this.lStartTimeSec, other.lStartTimeSec )) &&
                    (JceUtil.a( this.lEndTimeSec, other.lEndTimeSec )) &&
                    (JceUtil.a( this.lLeftTimeSec, other.lLeftTimeSec )) ? true : false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields, in the same order, that equals compares, so keep both lists
        // in step when adding a field.
        int[] hashes = new int[]{JceUtil.a( this.sClumpId ), JceUtil.a( this.lRoomId ),
                JceUtil.a( this.lCreateUid ), JceUtil.a( this.sFamilyId ), JceUtil.a( this.tCSettingInfo ),
                JceUtil.a( this.tRESettingInfo ), JceUtil.a( this.iState ), JceUtil.a( this.lStartTimeSec ),
                JceUtil.a( this.lEndTimeSec ), JceUtil.a( this.lLeftTimeSec )};
        return Arrays.hashCode( hashes );
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException it is swallowed and null is returned;
        // the nested setting objects are whatever super.clone leaves, not built anew here.
        Object copy = null;
        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void writeTo( JceOutputStream os ) {
        // String and struct fields are written only when non-null, while the six numeric fields
        // always are; a default-constructed instance writes numbers 0 to 3 and 6 to 9 and skips 4
        // and 5 because both settings are null.
        if ( this.sClumpId != null ) {
            os.c( this.sClumpId, 0 );
        }

        os.a( this.lRoomId, 1 );
        os.a( this.lCreateUid, 2 );
        if ( this.sFamilyId != null ) {
            os.c( this.sFamilyId, 3 );
        }

        if ( this.tCSettingInfo != null ) {
            os.a( this.tCSettingInfo, 4 );
        }

        if ( this.tRESettingInfo != null ) {
            os.a( this.tRESettingInfo, 5 );
        }

        // Nothing here checks that lStartTimeSec precedes lEndTimeSec or derives lLeftTimeSec from
        // them; all three are sent as stored.
        os.a( this.iState, 6 );
        os.a( this.lStartTimeSec, 7 );
        os.a( this.lEndTimeSec, 8 );
        os.a( this.lLeftTimeSec, 9 );
    }

    @Override
    public void readFrom( JceInputStream is ) {
        // Strings are read with just their number, while numeric fields also pass their current
        // value, which after the default constructor is 0.
        this.setSClumpId( is.a( 0, false ) );
        this.setLRoomId( is.a( this.lRoomId, 1, false ) );
        this.setLCreateUid( is.a( this.lCreateUid, 2, false ) );
        this.setSFamilyId( is.a( 3, false ) );
        // The scratch object is made once and reused, so this check only allocates on the first
        // decode after the class loads.
        if ( cache_tCSettingInfo == null ) {
            cache_tCSettingInfo = new ClumpSettingInfo();
        }

        // The result is cast to ClumpSettingInfo and stored as this instance's field; numbers 4
        // and 5 here match those in writeTo.
        this.setTCSettingInfo( ((ClumpSettingInfo)is.b( cache_tCSettingInfo, 4, false )) );
        if ( cache_tRESettingInfo == null ) {
            cache_tRESettingInfo = new RESettingInfo();
        }

        this.setTRESettingInfo( ((RESettingInfo)is.b( cache_tRESettingInfo, 5, false )) );
        this.setIState( is.a( this.iState, 6, false ) );
        this.setLStartTimeSec( is.a( this.lStartTimeSec, 7, false ) );
        this.setLEndTimeSec( is.a( this.lEndTimeSec, 8, false ) );
        this.setLLeftTimeSec( is.a( this.lLeftTimeSec, 9, false ) );
    }

    @Override
    public void display( StringBuilder builder, int level ) {
        // Lists fields in the same order as writeTo and passes the nested settings to the
        // displayer as whole objects.
        JceDisplayer displayer = new JceDisplayer( builder, level );
        displayer.a( this.sClumpId, "sClumpId" );
        displayer.a( this.lRoomId, "lRoomId" );
        displayer.a( this.lCreateUid, "lCreateUid" );
        displayer.a( this.sFamilyId, "sFamilyId" );
        displayer.a( this.tCSettingInfo, "tCSettingInfo" );
        displayer.a( this.tRESettingInfo, "tRESettingInfo" );
        displayer.a( this.iState, "iState" );
        displayer.a( this.lStartTimeSec, "lStartTimeSec" );
        displayer.a( this.lEndTimeSec, "lEndTimeSec" );
        displayer.a( this.lLeftTimeSec, "lLeftTimeSec" );
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags ) {
        // Encodes through writeTo into a fresh stream and writes its bytes as one array, the only
        // item this class puts in the parcel.
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        parcel.writeByteArray( os.b() );
    }

}
