/*
 * Models a request keyed by a user id, a type and a language id, and converts these three
 * primitive values to and from tagged Jce streams and Android Parcels. writeTo writes lUid, iType
 * and iLangID under tags 0, 1 and 2, and readFrom reads those tags back in the same order. The
 * Parcelable path stores writeTo's output as one byte array, and CREATOR passes that array back
 * through readFrom into a new instance.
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
 * 请求特权类型的主播特权信息
 */
public class AnchorPrivilegeByTypeReq extends JceStruct implements Parcelable, Cloneable{

    //！！用户Id
    public long lUid = 0;

    //！！特权类型
    public int iType = 0;

    //！！语言Id
    public int iLangID = 0;

    /**
     * Reassigning each field its own initializer leaves a default request with lUid, iType and
     * iLangID all at 0.
     */
    public AnchorPrivilegeByTypeReq() {
		setLUid( this.lUid );
		setIType( this.iType );
        setILangID( this.iLangID );
    }

    public AnchorPrivilegeByTypeReq( long lUid, int iType, int iLangID ) {
		setLUid( lUid );
		setIType( iType );
        setILangID( iLangID );
    }

    public long getLUid() {
		return this.lUid;
    }

    public void setLUid( long lUid ) {
		this.lUid = lUid;
    }

    public int getIType() {
		return this.iType;
    }

    public void setIType( int iType ) {
		this.iType = iType;
    }

    public int getILangID() {
        return this.iLangID;
    }

    public void setILangID( int iLangID ) {
        this.iLangID = iLangID;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnchorPrivilegeByTypeReq that = (AnchorPrivilegeByTypeReq)o;

        // The three primitive fields are compared in declaration order, and the check stops at the
        // first mismatch.
        return (JceUtil.a( this.lUid, that.lUid ) && JceUtil.a( this.iType, that.iType ) && JceUtil.a( this.iLangID, that.iLangID ) );
    }

    @Override
    public int hashCode() {
        int[] nHashSeeds = new int[]{
            JceUtil.a( this.lUid ),
            JceUtil.a( this.iType ),
            JceUtil.a( this.iLangID ),
        };
        return Arrays.hashCode( nHashSeeds );
    }

    @Override
    public Object clone() {
		Object o = null;
		try {
		    // All fields are primitive, so the shallow copy is independent of the original; on
		    // CloneNotSupportedException the method returns null.
		    o = super.clone();
		}catch(CloneNotSupportedException e) {
		}
		return o;
    }

    @Override
    public void writeTo( JceOutputStream _os ) {
		// Every field is written on every call, because primitives have no null case to skip.
		_os.a( this.lUid, 0 );
		_os.a( this.iType, 1 );
		_os.a( this.iLangID, 2 );
    }

    @Override
    public void readFrom( JceInputStream _is ) {
		// The tags must match writeTo's, 0 for lUid, 1 for iType and 2 for iLangID, for each value
		// to come back into its field.
		setLUid( _is.a( this.lUid, 0, false ) );
		setIType( _is.a( this.iType, 1, false ) );
		setILangID( _is.a( this.iLangID, 2, false ) );
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.a( this.lUid, "lUid" );
		_ds.a( this.iType, "iType" );
		_ds.a( this.iLangID, "iLangID" );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream os = new JceOutputStream();
        writeTo( os );
        // The whole encoding is stored as one byte array, matching createByteArray on the reading
        // side.
        dest.writeByteArray( os.b() );
    }

    public static final Parcelable.Creator< AnchorPrivilegeByTypeReq > CREATOR = new Parcelable.Creator< AnchorPrivilegeByTypeReq >() {
        public AnchorPrivilegeByTypeReq createFromParcel( Parcel source ) {
            AnchorPrivilegeByTypeReq result = null;
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( vData );
            // Each parcel is decoded into a freshly constructed default instance.
            result = new AnchorPrivilegeByTypeReq();
            result.readFrom( _is );
            return result;
        }

		public AnchorPrivilegeByTypeReq[] newArray( int size ) {
		    return new AnchorPrivilegeByTypeReq[size];
		}
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel contents include no file descriptors.
        return 0;
    }

    public String className() {
        // Returns a dotted name that differs from the Java package path returned by fullClassName.
        return "Nimo.AnchorPrivilegeByTypeReq";
    }

	public String fullClassName() {
	    return "com.calnorel.wup.nimobase.AnchorPrivilegeByTypeReq";
	}

}
