/*
 * Bundles four String fields, sPic, sHead, sBody and sJumpUrl, each defaulting to the empty
 * string, and moves them across Android process boundaries as one Parcel byte array. writeToParcel
 * feeds writeTo into a JceOutputStream. CREATOR feeds the stored bytes into a JceInputStream and
 * then into readFrom on a new instance. Fields are numbered 0 to 3 in declaration order on both
 * sides, so the numbers must be changed on both sides together.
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

public class MsgRichTextType extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Passing each field's own initializer to its setter leaves all four strings empty rather than
	 * null.
	 */
	public MsgRichTextType()
	{
		setSPic( sPic );
		setSHead( sHead );
		setSBody( sBody );
		setSJumpUrl( sJumpUrl );
	}

	public MsgRichTextType(
			String sPic,
			String sHead,
			String sBody,
			String sJumpUrl
			)
	{
		setSPic( sPic );
		setSHead( sHead );
		setSBody( sBody );
		setSJumpUrl( sJumpUrl );
	}
	
	public String getSPic()
	{
		return sPic;
	}

	public void setSPic( String sPic )
	{
		this.sPic = sPic;
	}

	public String getSHead()
	{
		return sHead;
	}

	public void setSHead( String sHead )
	{
		this.sHead = sHead;
	}

	public String getSBody()
	{
		return sBody;
	}

	public void setSBody( String sBody )
	{
		this.sBody = sBody;
	}

	/**
	 * Getters and setters hand the field over directly with no null check, so a setter may store a
	 * null that writeTo later skips.
	 */
	public String getSJumpUrl()
	{
		return sJumpUrl;
	}

	public void setSJumpUrl( String sJumpUrl )
	{
		this.sJumpUrl = sJumpUrl;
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
		
		MsgRichTextType t = ( MsgRichTextType ) o;
		// All four fields must match, checked in declaration order; the && chain stops at the
		// first mismatch.
		return ( 
					JceUtil.a( sPic, t.sPic )
					&& 
					JceUtil.a( sHead, t.sHead )
					&& 
					JceUtil.a( sBody, t.sBody )
					&& 
					JceUtil.a( sJumpUrl, t.sJumpUrl )
				);
	}
	
	public int hashCode()
	{
		final int []_vArray =
		{
					JceUtil.a( sPic ),
					JceUtil.a( sHead ),
					JceUtil.a( sBody ),
					JceUtil.a( sJumpUrl )
		};
		
		// With field hashes h0 to h3 the result is 923521 + 29791*h0 + 961*h1 + 31*h2 + h3. It is
		// computed in int arithmetic, so it may wrap.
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
					// Each string is checked on its own, so only the non-null ones are written.
					// For example, with only sBody null, numbers 0, 1 and 3 are written.
					if( sPic != null )
					{
						_os.c( sPic, 0 );
					}
					
					if( sHead != null )
					{
						_os.c( sHead, 1 );
					}
					
					if( sBody != null )
					{
						_os.c( sBody, 2 );
					}
					
					if( sJumpUrl != null )
					{
						_os.c( sJumpUrl, 3 );
					}
		
	}
	
	public void readFrom( JceInputStream _is )
	{ 
		setSPic( _is.a( 0, false ) );
		setSHead( _is.a( 1, false ) );
		setSBody( _is.a( 2, false ) );
		setSJumpUrl( _is.a( 3, false ) );
		
	}
	
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
				
					_ds.a( sPic, "sPic" );
					_ds.a( sHead, "sHead" );
					_ds.a( sBody, "sBody" );
					_ds.a( sJumpUrl, "sJumpUrl" );
		
	}
	
	public static final Parcelable.Creator<MsgRichTextType> CREATOR = new Parcelable.Creator<MsgRichTextType>()
	{
		@Override
		public MsgRichTextType createFromParcel( Parcel _ps )
		{
			return readFromParcel( _ps );
		}

		@Override
		public MsgRichTextType[] newArray( int size )
		{
			return allocateArray( size );
		}

		public MsgRichTextType readFromParcel( Parcel _ps )
		{
			byte[] _vs = _ps.createByteArray();
			
			JceInputStream _is = new JceInputStream();
			_is.a( _vs );
			
			MsgRichTextType _ct =  new MsgRichTextType();
			_ct.readFrom( _is );
			return _ct;
		}

		public MsgRichTextType[] allocateArray( int size )
		{
			return new MsgRichTextType[ size ];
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
				
		_ps.writeByteArray( _os.b() );
	}
	
	public String className()
	{
		return "Nimo.MsgRichTextType";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgRichTextType";
	}
	
	
	public String sPic = "";

	
	public String sHead = "";

	
	public String sBody = "";

	
	public String sJumpUrl = "";

	
}
