/*
 * Holds a reply made of a return code, one AnchorLevelDetail and a list of AnchorLevelConfig
 * entries, and moves it through tagged Jce streams and Android Parcels. writeTo emits iCode under
 * tag 0 and passes detail and vConfig under tags 1 and 2 only when they are non-null. readFrom
 * reads the same tags back using static cache objects that every instance shares. writeToParcel
 * stores writeTo's output as one parcel byte array, and CREATOR rebuilds an instance by running
 * readFrom over that array, so both sides must keep the same tag numbers.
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

/**
 * NimoTV主播等级信息的响应包
 */
public class AnchorLevelDetailRsp extends JceStruct implements Parcelable, Cloneable{

    //！！返回码
    public int iCode = 0;

    //！！主播等级信息
    public AnchorLevelDetail detail = null;

    //！！所有主播等级的描述信息
    public ArrayList<AnchorLevelConfig> vConfig = null;

    /**
     * Each setter receives the field's own initializer, so a new instance holds iCode 0 with null
     * detail and vConfig until readFrom or the setters fill them.
     */
    public AnchorLevelDetailRsp() {
		setICode( this.iCode );
		setDetail( this.detail );
		setVConfig( this.vConfig );
    }

    public AnchorLevelDetailRsp( int iCode, AnchorLevelDetail detail, ArrayList<AnchorLevelConfig> vConfig ) {
		setICode( iCode );
		setDetail( detail );
		setVConfig( vConfig );
    }

    public int getICode() {
		return this.iCode;
    }

    public void setICode( int iCode ) {
		this.iCode = iCode;
    }

    public AnchorLevelDetail getDetail() {
		return this.detail;
    }

    public void setDetail( AnchorLevelDetail detail ) {
		this.detail = detail;
    }

	public ArrayList<AnchorLevelConfig> getVConfig() {
		return this.vConfig;
	}

	public void setVConfig( ArrayList<AnchorLevelConfig> vConfig ) {
		this.vConfig = vConfig;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        AnchorLevelDetailRsp that = (AnchorLevelDetailRsp)o;

        return (JceUtil.a( this.iCode, that.iCode ) && JceUtil.a( this.detail, that.detail ) && JceUtil.a( this.vConfig, that.vConfig ) );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seeds s0, s1 and s2 as ((31 + s0) * 31 + s1) * 31 + s2, so the
        // order of the entries changes the result.
        int[] nHashSeeds = new int[]{
            JceUtil.a( this.iCode ),
            JceUtil.a( this.detail ),
            JceUtil.a( this.vConfig ),
        };
        return Arrays.hashCode( nHashSeeds );
    }

    @Override
    public Object clone() {
		Object o = null;
		try {
		    // The copy from super.clone shares references, so the clone and the original point at
		    // the same detail object and vConfig list; on CloneNotSupportedException the method
		    // returns null.
		    o = super.clone();
		}catch(CloneNotSupportedException e) {
		}
		return o;
    }

    @Override
    public void writeTo( JceOutputStream _os ) {
		_os.a( this.iCode, 0 );
		// A null detail or vConfig adds nothing for its tag, so a reply with both unset is written
		// with tag 0 alone.
		if ( null != this.detail ) {
		    _os.a( this.detail, 1 );
		}
        if ( null != this.vConfig ) {
            _os.a( this.vConfig, 2 );
        }
    }

    @Override
    public void readFrom( JceInputStream _is ) {
		setICode( _is.a( this.iCode, 0, false ) );
		// The cache is static, so it is built on the first readFrom call and reused by later calls
		// on any instance.
		if ( null == this.cache_detail ) {
	    	this.cache_detail = new AnchorLevelDetail() ;
		}
		setDetail( (AnchorLevelDetail) _is.b( this.cache_detail, 1, false ) );
        // The cached list holds one fresh AnchorLevelConfig, is built once, and is passed in with
        // tag 2 on every read.
        if ( null == this.cache_vConfig ) {
            this.cache_vConfig = new ArrayList<AnchorLevelConfig>() ;
            AnchorLevelConfig element0 = new AnchorLevelConfig() ;
            this.cache_vConfig.add( element0 );
        }
        setVConfig( (ArrayList<AnchorLevelConfig>) _is.a( this.cache_vConfig, 2, false ) );
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.a( this.iCode, "iCode" );
		_ds.a( this.detail, "detail" );
        _ds.a( this.vConfig, "vConfig" );
    }

	/**
	 * Both caches are assigned only inside readFrom and are static, not per instance.
	 */
	static AnchorLevelDetail cache_detail;
    static ArrayList<AnchorLevelConfig> cache_vConfig;

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream os = new JceOutputStream();
        writeTo( os );
        // The payload goes into the parcel as a single byte array, which createFromParcel reads
        // back with createByteArray.
        dest.writeByteArray( os.b() );
    }

    public static final Parcelable.Creator< AnchorLevelDetailRsp > CREATOR = new Parcelable.Creator< AnchorLevelDetailRsp >() {
        public AnchorLevelDetailRsp createFromParcel( Parcel source ) {
            AnchorLevelDetailRsp result = null;
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a( vData );
            // Each parcel is decoded into a freshly constructed default instance.
            result = new AnchorLevelDetailRsp();
            result.readFrom( _is );
            return result;
        }

		public AnchorLevelDetailRsp[] newArray( int size ) {
		    return new AnchorLevelDetailRsp[size];
		}
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel contents include no file descriptors.
        return 0;
    }

    public String className() {
        // Returns a dotted name that differs from the Java package path returned by fullClassName.
        return "Nimo.AnchorLevelDetailRsp";
    }

	public String fullClassName() {
	    return "com.calnorel.wup.nimobase.AnchorLevelDetailRsp";
	}

}
