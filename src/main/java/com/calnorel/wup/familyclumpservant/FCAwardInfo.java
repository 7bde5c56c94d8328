/*
 * Holds three int award figures as a JCE struct that can also travel through an Android Parcel.
 * writeTo and readFrom are the single serialization path: writeToParcel runs writeTo and stores
 * the resulting bytes as one byte array, and the CREATOR hands that array to a JceInputStream and
 * fills a new instance through readFrom. equals, hashCode and display all cover the same three
 * fields.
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

public class FCAwardInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<FCAwardInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel( Parcel parcel ) {
            return this.parseFrom( parcel );
        }

        @Override
        public Object[] newArray( int size ) {
            return this.createArray( size );
        }

        public FCAwardInfo parseFrom( Parcel parcel ) {
            // Expects the parcel's next item to be the byte array that writeToParcel stored, so
            // both sides must stay in step.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a( bytes );
            FCAwardInfo info = new FCAwardInfo();
            info.readFrom( stream );
            return info;
        }

        public FCAwardInfo[] createArray( int size ) {
            return new FCAwardInfo[size];
        }
    };
    public int iAwardType;
    public int iAwardNum;
    public int iAwardTotalNum;

    public FCAwardInfo() {
        this.iAwardType = 0;
        this.iAwardNum = 0;
        this.iAwardTotalNum = 0;
        this.setIAwardType( this.iAwardType );
        this.setIAwardNum( this.iAwardNum );
        this.setIAwardTotalNum( this.iAwardTotalNum );
    }

    /**
     * Fields are zeroed first and then replaced through the setters, which only assign, so the
     * arguments are stored unchanged with no range check.
     */
    public FCAwardInfo( int awardType, int awardNum, int awardTotalNum ) {
        this.iAwardType = 0;
        this.iAwardNum = 0;
        this.iAwardTotalNum = 0;
        this.setIAwardType( awardType );
        this.setIAwardNum( awardNum );
        this.setIAwardTotalNum( awardTotalNum );
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public String className() {
        return "Nimo.FCAwardInfo";
    }

    public void setIAwardType( int iAwardType ) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum( int iAwardNum ) {
        this.iAwardNum = iAwardNum;
    }

    public int getIAwardTotalNum() {
        return this.iAwardTotalNum;
    }

    public void setIAwardTotalNum( int iAwardTotalNum ) {
        this.iAwardTotalNum = iAwardTotalNum;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // FCAwardInfo even with identical fields.
        if ( o != null && (this.getClass() == o.getClass()) ) {
            FCAwardInfo other = (FCAwardInfo)o;
            return (JceUtil.a( this.iAwardType, other.iAwardType )) &&
                    (JceUtil.a( this.iAwardNum, other.iAwardNum )) &&
                    (JceUtil.a( this.iAwardTotalNum, other.iAwardTotalNum )) ? true : false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined over the same fields, in the same order, that equals
        // compares, which keeps equal objects hashing alike.
        int[] hashes = new int[]{JceUtil.a( this.iAwardType ), JceUtil.a( this.iAwardNum ),
                JceUtil.a( this.iAwardTotalNum )};
        return Arrays.hashCode( hashes );
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException it is swallowed and null is returned,
        // so callers must handle a null copy.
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
        // Numbers 0, 1 and 2 pair each field with its slot; readFrom uses the same numbers, so
        // renumbering one side alone breaks the round trip.
        os.a( this.iAwardType, 0 );
        os.a( this.iAwardNum, 1 );
        os.a( this.iAwardTotalNum, 2 );
    }

    @Override
    public void readFrom( JceInputStream is ) {
        // Each read passes the field's current value and the number writeTo used for it; on a
        // fresh instance that current value is 0.
        this.setIAwardType( is.a( this.iAwardType, 0, false ) );
        this.setIAwardNum( is.a( this.iAwardNum, 1, false ) );
        this.setIAwardTotalNum( is.a( this.iAwardTotalNum, 2, false ) );
    }

    @Override
    public void display( StringBuilder builder, int level ) {
        JceDisplayer displayer = new JceDisplayer( builder, level );
        displayer.a( this.iAwardType, "iAwardType" );
        displayer.a( this.iAwardNum, "iAwardNum" );
        displayer.a( this.iAwardTotalNum, "iAwardTotalNum" );
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.FCAwardInfo";
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags ) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        parcel.writeByteArray( os.b() );
    }

}
