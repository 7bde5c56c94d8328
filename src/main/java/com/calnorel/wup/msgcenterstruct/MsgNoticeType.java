/*
 * Wraps one String field, sText, which defaults to the empty string. It crosses Android process
 * boundaries as a Parcel byte array built by writeTo and read back through readFrom on a fresh
 * instance. writeTo and readFrom both use the number 0 for sText.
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

public class MsgNoticeType extends JceStruct implements Parcelable, Cloneable
{
	public MsgNoticeType()
	{
		setSText( sText );
	}

	public MsgNoticeType(
			String sText
			)
	{
		setSText( sText );
	}
	
	public String getSText()
	{
		return sText;
	}

	public void setSText( String sText )
	{
		this.sText = sText;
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
		
		MsgNoticeType t = ( MsgNoticeType ) o;
		return ( 
					JceUtil.a( sText, t.sText )
				);
	}
	
	public int hashCode()
	{
		final int []_vArray =
		{
					JceUtil.a( sText )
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
			// The exception is swallowed, so clone returns null if super.clone ever throws.
			;
		}
		
		return o;
	}
	
	public void writeTo( JceOutputStream _os )
	{
					// A null sText makes no write call at all, so no null is carried through.
					// After a round trip the field holds whatever readFrom gets back for number 0.
					if( sText != null )
					{
						_os.c( sText, 0 );
					}
		
	}
	
	public void readFrom( JceInputStream _is )
	{ 
		setSText( _is.a( 0, false ) );
		
	}
	
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
				
					_ds.a( sText, "sText" );
		
	}
	
	public static final Parcelable.Creator<MsgNoticeType> CREATOR = new Parcelable.Creator<MsgNoticeType>()
	{
		@Override
		public MsgNoticeType createFromParcel( Parcel _ps )
		{
			return readFromParcel( _ps );
		}

		@Override
		public MsgNoticeType[] newArray( int size )
		{
			return allocateArray( size );
		}

		public MsgNoticeType readFromParcel( Parcel _ps )
		{
			byte[] _vs = _ps.createByteArray();
			
			JceInputStream _is = new JceInputStream();
			_is.a( _vs );
			
			MsgNoticeType _ct =  new MsgNoticeType();
			_ct.readFrom( _is );
			return _ct;
		}

		public MsgNoticeType[] allocateArray( int size )
		{
			return new MsgNoticeType[ size ];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel _ps, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
				writeTo( _os ); 
				
		// The whole struct is stored as a single byte array. createByteArray in CREATOR reads
		// exactly this array back, so the two sides must stay a matched pair at the same Parcel
		// position.
		_ps.writeByteArray( _os.b() );
	}
	
	public String className()
	{
		return "Nimo.MsgNoticeType";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgNoticeType";
	}
	
	
	public String sText = "";

	
}
