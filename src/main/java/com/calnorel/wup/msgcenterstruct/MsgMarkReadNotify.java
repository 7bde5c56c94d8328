/*
 * Carries two long fields across Android process boundaries. writeToParcel runs writeTo into a
 * fresh JceOutputStream and stores the resulting bytes as one Parcel byte array. CREATOR reads
 * that array back, loads it into a JceInputStream and fills a newly constructed instance through
 * readFrom. writeTo and readFrom pair each field with the same number, 0 for lId and 1 for
 * lLatestMsgId, so the two methods must be changed together.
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

public class MsgMarkReadNotify extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Each setter receives the field's own declared default, so a new instance holds 0 in both
	 * fields.
	 */
	public MsgMarkReadNotify()
	{
		setLId( lId );
		setLLatestMsgId( lLatestMsgId );
	}

	public MsgMarkReadNotify(
			long lId,
			long lLatestMsgId
			)
	{
		setLId( lId );
		setLLatestMsgId( lLatestMsgId );
	}
	
	public long getLId()
	{
		return lId;
	}

	public void setLId( long lId )
	{
		this.lId = lId;
	}

	public long getLLatestMsgId()
	{
		return lLatestMsgId;
	}

	public void setLLatestMsgId( long lLatestMsgId )
	{
		this.lLatestMsgId = lLatestMsgId;
	}
	
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		
		// Comparing getClass rather than using instanceof means an instance of a subclass is never
		// equal to this class.
		if( o == null || getClass() != o.getClass() )
		{
			return false;
		}
		
		MsgMarkReadNotify t = ( MsgMarkReadNotify ) o;
		return ( 
					JceUtil.a( lId, t.lId )
					&& 
					JceUtil.a( lLatestMsgId, t.lLatestMsgId )
				);
	}
	
	public int hashCode()
	{
		final int []_vArray =
		{
					JceUtil.a( lId ),
					JceUtil.a( lLatestMsgId )
		};
		
		// Arrays.hashCode starts at 1 and, for each element, multiplies the running value by 31
		// and adds the element. With field hashes h0 and h1 the result is 961 + 31*h0 + h1, so the
		// order of the fields matters.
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
					_os.a( lId, 0 );
					_os.a( lLatestMsgId, 1 );
		
	}
	
	public void readFrom( JceInputStream _is )
	{ 
		setLId( _is.a( lId, 0, false ) );
		setLLatestMsgId( _is.a( lLatestMsgId, 1, false ) );
		
	}
	
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
				
					_ds.a( lId, "lId" );
					_ds.a( lLatestMsgId, "lLatestMsgId" );
		
	}
	
	public static final Parcelable.Creator<MsgMarkReadNotify> CREATOR = new Parcelable.Creator<MsgMarkReadNotify>()
	{
		@Override
		public MsgMarkReadNotify createFromParcel( Parcel _ps )
		{
			return readFromParcel( _ps );
		}

		@Override
		public MsgMarkReadNotify[] newArray( int size )
		{
			return allocateArray( size );
		}

		public MsgMarkReadNotify readFromParcel( Parcel _ps )
		{
			byte[] _vs = _ps.createByteArray();
			
			JceInputStream _is = new JceInputStream();
			_is.a( _vs );
			
			MsgMarkReadNotify _ct =  new MsgMarkReadNotify();
			_ct.readFrom( _is );
			return _ct;
		}

		public MsgMarkReadNotify[] allocateArray( int size )
		{
			return new MsgMarkReadNotify[ size ];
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
		return "Nimo.MsgMarkReadNotify";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify";
	}
	
	
	public long lId = 0;

	
	public long lLatestMsgId = 0;

	
}
