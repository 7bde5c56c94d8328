/*
 * Carries a user id, a from-level, a to-level and a current experience value as four primitive
 * fields, and converts them to and from tagged Jce streams and Android Parcels. writeTo emits
 * every field unconditionally under tags 0 to 3. readFrom reads the same tags in the same order
 * and passes each field's current value along with its tag. writeToParcel stores writeTo's output
 * as one byte array, and CREATOR turns that array back into an instance through readFrom.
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
 * NimoTV主播升级消息
 */
public class AnchorLevelUp extends JceStruct implements Parcelable, Cloneable{

    //！！用户id
    public long lUid = 0;

    //！！之前的级别
    public int iFromLevel = 0;

    //！！当前的级别
    public int iToLevel = 0;

    //！！当前的经验值
    public int iCurrentExp = 0;

    /**
     * Each setter receives the field's own initializer, so a default instance has every value at
     * 0.
     */
    public AnchorLevelUp() {
		setLUid( this.lUid );
		setIFromLevel( this.iFromLevel );
		setIToLevel( this.iToLevel );
        setICurrentExp( this.iCurrentExp );
    }

    public AnchorLevelUp( long lUid, int iFromLevel, int iToLevel, int iCurrentExp ) {
		setLUid( lUid );
		setIFromLevel( iFromLevel );
		setIToLevel( iToLevel );
        setICurrentExp( iCurrentExp );
    }

    public long getLUid() {
		return this.lUid;
    }

    public void setLUid( long lUid ) {
		this.lUid = lUid;
    }

    public int getIFromLevel() {
		return this.iFromLevel;
    }

    public void setIFromLevel( int iFromLevel ) {
		this.iFromLevel = iFromLevel;
    }

    public int getIToLevel() {
		return this.iToLevel;
    }

    public void setIToLevel( int iToLevel ) {
		this.iToLevel = iToLevel;
    }

    public int getICurrentExp() {
        return this.iCurrentExp;
    }

    public void setICurrentExp( int iCurrentExp ) {
        this.iCurrentExp = iCurrentExp;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnchorLevelUp that = (AnchorLevelUp)o;

        // All four fields must match, and because they are primitives there is no null case to
        // handle.
        return (JceUtil.a( this.lUid, that.lUid ) && JceUtil.a( this.iFromLevel, that.iFromLevel ) && JceUtil.a( this.iToLevel, that.iToLevel ) && JceUtil.a( this.iCurrentExp, that.iCurrentExp ) );
    }

    @Override
    public int hashCode() {
        // lUid is a long, but it enters the int array as the int result of the JceUtil call rather
        // than through a cast.
        int[] nHashSeeds = new int[]{
            JceUtil.a( this.lUid ),
            JceUtil.a( this.iFromLevel ),
            JceUtil.a( this.iToLevel ),
            JceUtil.a( this.iCurrentExp ),
        };
        return Arrays.hashCode( nHashSeeds );
    }

    @Override
    public Object clone() {
		Object o = null;
		try {
		    // Every field is primitive, so the shallow copy from super.clone shares no state with
		    // the original; on CloneNotSupportedException the method returns null.
		    o = super.clone();
		}catch(CloneNotSupportedException e) {
		}
		return o;
    }

    @Override
    public void writeTo( JceOutputStream _os ) {
		// Nothing here is null-checked, because all four fields are primitives and are written on
		// every call.
		_os.a( this.lUid, 0 );
		_os.a( this.iFromLevel, 1 );
		_os.a( this.iToLevel, 2 );
        _os.a( this.iCurrentExp, 3 );
    }

    @Override
    public void readFrom( JceInputStream _is ) {
		// Tags 0 to 3 must stay aligned with writeTo, field for field, for values to come back
		// into the right fields.
		setLUid( _is.a( this.lUid, 0, false ) );
		setIFromLevel( _is.a( this.iFromLevel, 1, false ) );
		setIToLevel( _is.a( this.iToLevel, 2, false ) );
        setICurrentExp( _is.a( this.iCurrentExp, 3, false ) );
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.a( this.lUid, "lUid" );
		_ds.a( this.iFromLevel, "iFromLevel" );
		_ds.a( this.iToLevel, "iToLevel" );
        _ds.a( this.iCurrentExp, "iCurrentExp" );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream os = new JceOutputStream();
        writeTo( os );
        // Android reads this array back with createByteArray in CREATOR.
        dest.writeByteArray( os.b() );
    }

    public static final Parcelable.Creator< AnchorLevelUp > CREATOR = new Parcelable.Creator< AnchorLevelUp >() {
        public AnchorLevelUp createFromParcel( Parcel source ) {
            AnchorLevelUp result = null;
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( vData );
            // Each parcel is decoded into a new default instance, never into an existing one.
            result = new AnchorLevelUp();
            result.readFrom( _is );
            return result;
        }

		public AnchorLevelUp[] newArray( int size ) {
		    return new AnchorLevelUp[size];
		}
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel contents include no file descriptors.
        return 0;
    }

    public String className() {
        // Returns a dotted name that differs from the Java package path returned by fullClassName.
        return "Nimo.AnchorLevelUp";
    }

	public String fullClassName() {
	    return "com.calnorel.wup.nimobase.AnchorLevelUp";
	}

}
