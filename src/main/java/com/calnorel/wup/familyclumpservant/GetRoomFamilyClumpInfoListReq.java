/*
 * Carries a request naming a user, a room and a clump type, encoded as a JCE struct that can also
 * pass through an Android Parcel. writeToParcel encodes via writeTo and stores the bytes as one
 * array; the CREATOR rebuilds an instance from that array with readFrom. The user id is a nested
 * struct that may be null and is then left out of the encoded form.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomFamilyClumpInfoListReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetRoomFamilyClumpInfoListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel( Parcel parcel ) {
            return this.parseFrom( parcel );
        }

        @Override
        public Object[] newArray( int size ) {
            return this.createArray( size );
        }

        // Reads the byte array writeToParcel stored and decodes it into a default-constructed
        // request, whose tUserId starts as null.
        public GetRoomFamilyClumpInfoListReq parseFrom( Parcel parcel ) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a( bytes );
            GetRoomFamilyClumpInfoListReq req = new GetRoomFamilyClumpInfoListReq();
            req.readFrom( stream );
            return req;
        }

        public GetRoomFamilyClumpInfoListReq[] createArray( int size ) {
            return new GetRoomFamilyClumpInfoListReq[size];
        }
    };
    public UserId tUserId;
    public long lRoomId;
    public int iClumpType;
    /**
     * Static scratch UserId shared by all instances, created on the first readFrom and reused for
     * each decode of field 0.
     */
    static UserId cache_tUserId;

    /**
     * Defaults are a null user, room 0 and clump type 0; type 0 matches neither EClumpType value,
     * so EClumpType.fromValue(0) would give null.
     */
    public GetRoomFamilyClumpInfoListReq() {
        this.tUserId = null;
        this.lRoomId = 0L;
        this.iClumpType = 0;
        this.setTUserId( this.tUserId );
        this.setLRoomId( this.lRoomId );
        this.setIClumpType( this.iClumpType );
    }

    /**
     * Stores the arguments as given; a null tUserId is allowed and only affects whether field 0 is
     * written.
     */
    public GetRoomFamilyClumpInfoListReq( UserId tUserId, long roomId, int clumpType ) {
        this.tUserId = null;
        this.lRoomId = 0L;
        this.iClumpType = 0;
        this.setTUserId( tUserId );
        this.setLRoomId( roomId );
        this.setIClumpType( clumpType );
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId( UserId tUserId ) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId( long lRoomId ) {
        this.lRoomId = lRoomId;
    }

    public int getIClumpType() {
        return this.iClumpType;
    }

    public void setIClumpType( int iClumpType ) {
        this.iClumpType = iClumpType;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o != null && (this.getClass() == o.getClass()) ) {
            GetRoomFamilyClumpInfoListReq other = (GetRoomFamilyClumpInfoListReq)o;
            // Exact-class match over all three fields; hashCode below uses the same fields in the
            // same order.
            return (JceUtil.a( this.tUserId, other.tUserId )) &&
                    (JceUtil.a( this.lRoomId, other.lRoomId )) &&
                    (JceUtil.a( this.iClumpType, other.iClumpType )) ? true : false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a( this.tUserId ), JceUtil.a( this.lRoomId ),
                JceUtil.a( this.iClumpType )};
        return Arrays.hashCode( hashes );
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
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
        // With tUserId null only numbers 1 and 2 are written, so a request built with the default
        // constructor encodes just the room and type.
        if ( this.tUserId != null ) {
            os.a( this.tUserId, 0 );
        }

        os.a( this.lRoomId, 1 );
        os.a( this.iClumpType, 2 );
    }

    @Override
    public void readFrom( JceInputStream is ) {
        if ( cache_tUserId == null ) {
            cache_tUserId = new UserId();
        }

        // Field 0 is read with the shared cache_tUserId and the result cast to UserId; numbers 0
        // to 2 must stay in step with writeTo.
        this.setTUserId( ((UserId)is.b( cache_tUserId, 0, false )) );
        this.setLRoomId( is.a( this.lRoomId, 1, false ) );
        this.setIClumpType( is.a( this.iClumpType, 2, false ) );
    }

    @Override
    public void display( StringBuilder builder, int level ) {
        JceDisplayer displayer = new JceDisplayer( builder, level );
        displayer.a( this.tUserId, "tUserId" );
        displayer.a( this.lRoomId, "lRoomId" );
        displayer.a( this.iClumpType, "iClumpType" );
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags ) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        parcel.writeByteArray( os.b() );
    }

    public String className() {
        return "Nimo.GetRoomFamilyClumpInfoListReq";
    }

}
