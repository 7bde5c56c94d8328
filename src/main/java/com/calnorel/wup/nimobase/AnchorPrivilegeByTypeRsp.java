/*
 * Holds a reply made of a return code and a list of AnchorPrivilegeConfig entries, and carries it
 * through tagged Jce streams and Android Parcels. writeTo emits iCode under tag 0 and the list
 * under tag 1 only when the list is non-null. readFrom reads those tags and passes a static
 * one-element list, shared by every instance, along with tag 1. The Parcelable side stores
 * writeTo's output as one byte array, and CREATOR rebuilds an instance by running readFrom over
 * it.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorPrivilegeByTypeRsp extends JceStruct implements Parcelable, Cloneable{

    //！！返回码
    public int iCode = 0;

    //！！当前类型的主播特权信息
    public ArrayList<AnchorPrivilegeConfig> vPrivileges = null;

    /**
     * A default instance keeps iCode at 0 and vPrivileges null, because each setter receives the
     * field's own initializer.
     */
    public AnchorPrivilegeByTypeRsp() {
		setICode( this.iCode );
		setVPrivileges( this.vPrivileges );
    }

    public AnchorPrivilegeByTypeRsp( int iCode, ArrayList<AnchorPrivilegeConfig> vPrivileges ) {
		setICode( iCode );
		setVPrivileges( vPrivileges );
    }

    public int getICode() {
		return this.iCode;
    }

    public void setICode( int iCode ) {
		this.iCode = iCode;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivileges() {
		return this.vPrivileges;
    }

    public void setVPrivileges( ArrayList<AnchorPrivilegeConfig> vPrivileges ) {
		this.vPrivileges = vPrivileges;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnchorPrivilegeByTypeRsp that = (AnchorPrivilegeByTypeRsp)o;

        // Equality requires matching return codes as well as matching vPrivileges, whether that
        // list is null or filled.
        return (JceUtil.a( this.iCode, that.iCode ) && JceUtil.a( this.vPrivileges, that.vPrivileges ) );
    }

    @Override
    public int hashCode() {
        int[] nHashSeeds = new int[]{
            JceUtil.a( this.iCode ),
            JceUtil.a( this.vPrivileges ),
        };
        // Arrays.hashCode combines the two seeds s0 and s1 as (31 + s0) * 31 + s1.
        return Arrays.hashCode( nHashSeeds );
    }

    @Override
    public Object clone() {
		Object o = null;
		try {
		    // The shallow copy shares the vPrivileges list with the original, so changing the list
		    // through one object shows in the other; on CloneNotSupportedException the method
		    // returns null.
		    o = super.clone();
		}catch(CloneNotSupportedException e) {
		}
		return o;
    }

    @Override
    public void writeTo( JceOutputStream _os ) {
		_os.a( this.iCode, 0 );
		// When vPrivileges is null, only tag 0 is written.
		if ( null != this.vPrivileges ) {
		    _os.a( this.vPrivileges, 1 );
		}
    }

    @Override
    public void readFrom( JceInputStream _is ) {
		setICode( _is.a( this.iCode, 0, false ) );
		// The cached list is static, so it is built with one fresh AnchorPrivilegeConfig on the
		// first read and reused by every later readFrom on any instance.
		if ( null == this.cache_vPrivileges ) {
	    	this.cache_vPrivileges = new ArrayList<AnchorPrivilegeConfig>() ;
			AnchorPrivilegeConfig element0 = new AnchorPrivilegeConfig() ;
			this.cache_vPrivileges.add( element0 );
		}
		setVPrivileges( (ArrayList<AnchorPrivilegeConfig>) _is.a( this.cache_vPrivileges, 1, false ) );
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.a( this.iCode, "iCode" );
		_ds.a( this.vPrivileges, "vPrivileges" );
    }

	/**
	 * The cache is assigned only inside readFrom and is shared across instances.
	 */
	static ArrayList<AnchorPrivilegeConfig> cache_vPrivileges;

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream os = new JceOutputStream();
        writeTo( os );
        // Android reads this array back with createByteArray in CREATOR.
        dest.writeByteArray( os.b() );
    }

    public static final Parcelable.Creator< AnchorPrivilegeByTypeRsp > CREATOR = new Parcelable.Creator< AnchorPrivilegeByTypeRsp >() {
        public AnchorPrivilegeByTypeRsp createFromParcel( Parcel source ) {
            AnchorPrivilegeByTypeRsp result = null;
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( vData );
            // Each parcel is decoded into a new default instance, never into an existing one.
            result = new AnchorPrivilegeByTypeRsp();
            result.readFrom( _is );
            return result;
        }

		public AnchorPrivilegeByTypeRsp[] newArray( int size ) {
		    return new AnchorPrivilegeByTypeRsp[size];
		}
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel contents include no file descriptors.
        return 0;
    }

    public String className() {
        // Returns a dotted name that differs from the Java package path returned by fullClassName.
        return "Nimo.AnchorPrivilegeByTypeRsp";
    }

	public String fullClassName() {
	    return "com.calnorel.wup.nimobase.AnchorPrivilegeByTypeRsp";
	}

}
