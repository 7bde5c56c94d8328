/*
 * Holds a String sPic and an int iStatus, which default to the empty string and 0. Both writeTo
 * and readFrom number them 0 and 1. The struct crosses Android process boundaries by packing
 * writeTo's output into one Parcel byte array, which CREATOR unpacks into a new instance through
 * readFrom. equals, hashCode and display all walk the same two fields in the same order.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgPicType extends JceStruct implements Parcelable, Cloneable
{
	public MsgPicType()
	{
		setSPic( sPic );
		setIStatus( iStatus );
	}

	public MsgPicType(
			String sPic,
			int iStatus
			)
	{
		setSPic( sPic );
		setIStatus( iStatus );
	}
	
	public String getSPic()
	{
		return sPic;
	}

	public void setSPic( String sPic )
	{
		this.sPic = sPic;
	}

	public int getIStatus()
	{
		return iStatus;
	}

	public void setIStatus( int iStatus )
	{
		this.iStatus = iStatus;
	}
	
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		
		if( o == null || getClass() != o.getClass() )
		{
			return false;
		}
		
		MsgPicType t = ( MsgPicType ) o;
		return ( 
					JceUtil.a( sPic, t.sPic )
					&& 
					JceUtil.a( iStatus, t.iStatus )
				);
	}
	
	public int hashCode()
	{
		final int []_vArray =
		{
					JceUtil.a( sPic ),
					JceUtil.a( iStatus )
		};
		
		return Arrays.hashCode( _vArray );
	}
	
	public Object clone()
	{
		Object o = null;
		
		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException e )
		{
			;
		}
		
		return o;
	}
	
	public void writeTo( JceOutputStream _os )
	{
					// Only sPic is guarded: a null string is left out entirely, while iStatus, a
					// primitive, is always written.
					if( sPic != null )
					{
						_os.c( sPic, 0 );
					}
					
					_os.a( iStatus, 1 );
		
	}
	
	public void readFrom( JceInputStream _is )
	{ 
		// sPic is read by number alone, but iStatus is read with its current value as well. On an
		// instance fresh from CREATOR that value is the default 0.
		setSPic( _is.a( 0, false ) );
		setIStatus( _is.a( iStatus, 1, false ) );
		
	}
	
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
				
					_ds.a( sPic, "sPic" );
					_ds.a( iStatus, "iStatus" );
		
	}
	
	public static final Parcelable.Creator<MsgPicType> CREATOR = new Parcelable.Creator<MsgPicType>()
	{
		@Override
		public MsgPicType createFromParcel( Parcel _ps )
		{
			return readFromParcel( _ps );
		}

		@Override
		public MsgPicType[] newArray( int size )
		{
			return allocateArray( size );
		}

		public MsgPicType readFromParcel( Parcel _ps )
		{
			byte[] _vs = _ps.createByteArray();
			
			JceInputStream _is = new JceInputStream();
			_is.a( _vs );
			
			MsgPicType _ct =  new MsgPicType();
			_ct.readFrom( _is );
			return _ct;
		}

		public MsgPicType[] allocateArray( int size )
		{
			return new MsgPicType[ size ];
		}
	};

	@Override
	public int describeContents()
	{
		// 0 declares that the parcelled content holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel( Parcel _ps, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
				writeTo( _os ); 
				
		_ps.writeByteArray( _os.b() );
	}
	
	public String className()
	{
		// className returns a dotted name that is distinct from the Java package path
		// fullClassName returns.
		return "Nimo.MsgPicType";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgPicType";
	}
	
	
	public String sPic = "";

	
	public int iStatus = 0;

	
}
