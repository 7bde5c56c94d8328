/*
 * Bundles ten fields into one struct, numbered 0 to 9 in writeTo and readFrom: a UserId, two
 * longs, four ints, a byte array, a String and a list of Long values. It crosses Android process
 * boundaries as a single Parcel byte array, produced by writeTo and consumed by readFrom on a new
 * instance from CREATOR. Three static cache fields, shared by every instance, are created once on
 * the first readFrom. They are passed to the input stream alongside the numbers for the object,
 * byte array and list fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgSendReq extends JceStruct implements Parcelable, Cloneable
{
	public MsgSendReq()
	{
		setTUserId( tUserId );
		setLRcvrUid( lRcvrUid );
		setIDataType( iDataType );
		setVData( vData );
		setLClientMsgId( lClientMsgId );
		setIReqVer( iReqVer );
		setSReqSource( sReqSource );
		setVAtUids( vAtUids );
		setISendOfflinePush( iSendOfflinePush );
		setINotifcationType( iNotifcationType );
	}

	public MsgSendReq(
			UserId tUserId,
			long lRcvrUid,
			int iDataType,
			byte[] vData,
			long lClientMsgId,
			int iReqVer,
			String sReqSource,
			ArrayList<Long> vAtUids,
			int iSendOfflinePush,
			int iNotifcationType
			)
	{
		setTUserId( tUserId );
		setLRcvrUid( lRcvrUid );
		setIDataType( iDataType );
		setVData( vData );
		setLClientMsgId( lClientMsgId );
		setIReqVer( iReqVer );
		setSReqSource( sReqSource );
		setVAtUids( vAtUids );
		setISendOfflinePush( iSendOfflinePush );
		setINotifcationType( iNotifcationType );
	}
	
	public UserId getTUserId()
	{
		return tUserId;
	}

	public void setTUserId( UserId tUserId )
	{
		this.tUserId = tUserId;
	}

	public long getLRcvrUid()
	{
		return lRcvrUid;
	}

	public void setLRcvrUid( long lRcvrUid )
	{
		this.lRcvrUid = lRcvrUid;
	}

	public int getIDataType()
	{
		return iDataType;
	}

	public void setIDataType( int iDataType )
	{
		this.iDataType = iDataType;
	}

	/**
	 * getVData and getVAtUids return the stored array and list themselves, not copies. A caller
	 * that changes them changes this request and what writeTo later writes.
	 */
	public byte[] getVData()
	{
		return vData;
	}

	public void setVData( byte[] vData )
	{
		this.vData = vData;
	}

	public long getLClientMsgId()
	{
		return lClientMsgId;
	}

	public void setLClientMsgId( long lClientMsgId )
	{
		this.lClientMsgId = lClientMsgId;
	}

	public int getIReqVer()
	{
		return iReqVer;
	}

	public void setIReqVer( int iReqVer )
	{
		this.iReqVer = iReqVer;
	}

	public String getSReqSource()
	{
		return sReqSource;
	}

	public void setSReqSource( String sReqSource )
	{
		this.sReqSource = sReqSource;
	}

	public ArrayList<Long> getVAtUids()
	{
		return vAtUids;
	}

	public void setVAtUids( ArrayList<Long> vAtUids )
	{
		this.vAtUids = vAtUids;
	}

	public int getISendOfflinePush()
	{
		return iSendOfflinePush;
	}

	public void setISendOfflinePush( int iSendOfflinePush )
	{
		this.iSendOfflinePush = iSendOfflinePush;
	}

	public int getINotifcationType()
	{
		return iNotifcationType;
	}

	public void setINotifcationType( int iNotifcationType )
	{
		this.iNotifcationType = iNotifcationType;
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
		
		MsgSendReq t = ( MsgSendReq ) o;
		// vData and vAtUids are cast to Object, which makes Java pick the Object-typed overload of
		// the comparison for those two fields.
		return ( 
					JceUtil.a( tUserId, t.tUserId )
					&& 
					JceUtil.a( lRcvrUid, t.lRcvrUid )
					&& 
					JceUtil.a( iDataType, t.iDataType )
					&& 
					JceUtil.a( ( Object ) vData, ( Object ) t.vData )
					&& 
					JceUtil.a( lClientMsgId, t.lClientMsgId )
					&& 
					JceUtil.a( iReqVer, t.iReqVer )
					&& 
					JceUtil.a( sReqSource, t.sReqSource )
					&& 
					JceUtil.a( ( Object ) vAtUids, ( Object ) t.vAtUids )
					&& 
					JceUtil.a( iSendOfflinePush, t.iSendOfflinePush )
					&& 
					JceUtil.a( iNotifcationType, t.iNotifcationType )
				);
	}
	
	public int hashCode()
	{
		final int []_vArray =
		{
					JceUtil.a( tUserId ),
					JceUtil.a( lRcvrUid ),
					JceUtil.a( iDataType ),
					JceUtil.a( vData ),
					JceUtil.a( lClientMsgId ),
					JceUtil.a( iReqVer ),
					JceUtil.a( sReqSource ),
					JceUtil.a( vAtUids ),
					JceUtil.a( iSendOfflinePush ),
					JceUtil.a( iNotifcationType )
		};
		
		// With ten entries, Arrays.hashCode weighs the first by 31 to the ninth power, so the
		// result wraps in int arithmetic. Only the order and values of the ten entries decide it.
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
					// Nullable fields, numbers 0, 3, 6 and 7, are written only when set. The
					// primitives at 1, 2, 4, 5, 8 and 9 are always written.
					if( tUserId != null )
					{
						_os.a( tUserId, 0 );
					}
					
					_os.a( lRcvrUid, 1 );
					_os.a( iDataType, 2 );
					if( vData != null )
					{
						_os.a( vData, 3 );
					}
					
					_os.a( lClientMsgId, 4 );
					_os.a( iReqVer, 5 );
					if( sReqSource != null )
					{
						_os.c( sReqSource, 6 );
					}
					
					if( vAtUids != null )
					{
						_os.a( vAtUids, 7 );
					}
					
					_os.a( iSendOfflinePush, 8 );
					_os.a( iNotifcationType, 9 );
		
	}
	
	public void readFrom( JceInputStream _is )
	{ 
		// cache_tUserId is static, so the first readFrom on any instance builds it and every later
		// call reuses it.
		if( null == cache_tUserId )
		{
			cache_tUserId = new UserId();
		}
		setTUserId( ( UserId ) _is.b( cache_tUserId, 0, false ) );
		setLRcvrUid( _is.a( lRcvrUid, 1, false ) );
		setIDataType( _is.a( iDataType, 2, false ) );
		// The byte array cache holds a single zero byte; it is made once and shared like the other
		// caches.
		if( null == cache_vData )
		{
			cache_vData = new byte[ 1 ];
			cache_vData[ 0 ] = ( byte ) 0;
		}
		setVData( _is.a( cache_vData, 3, false ) );
		setLClientMsgId( _is.a( lClientMsgId, 4, false ) );
		setIReqVer( _is.a( iReqVer, 5, false ) );
		setSReqSource( _is.a( 6, false ) );
		// The list cache holds one element, 0L, and is likewise shared by every instance.
		if( null == cache_vAtUids )
		{
			cache_vAtUids = new ArrayList<Long>();
			cache_vAtUids.add( ( long ) 0 );
		}
		// The result comes back typed as Object and is cast to ArrayList<Long>. Because of generic
		// erasure, the types of its elements are not checked at runtime.
		setVAtUids( ( ArrayList<Long> ) _is.a( ( Object ) cache_vAtUids, 7, false ) );
		setISendOfflinePush( _is.a( iSendOfflinePush, 8, false ) );
		setINotifcationType( _is.a( iNotifcationType, 9, false ) );
		
	}
	
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
					_ds.a( tUserId, "tUserId" );
					_ds.a( lRcvrUid, "lRcvrUid" );
					_ds.a( iDataType, "iDataType" );
					_ds.a( vData, "vData" );
					_ds.a( lClientMsgId, "lClientMsgId" );
					_ds.a( iReqVer, "iReqVer" );
					_ds.a( sReqSource, "sReqSource" );
					_ds.a( vAtUids, "vAtUids" );
					_ds.a( iSendOfflinePush, "iSendOfflinePush" );
					_ds.a( iNotifcationType, "iNotifcationType" );
		
	}
	
	public static final Parcelable.Creator<MsgSendReq> CREATOR = new Parcelable.Creator<MsgSendReq>()
	{
		@Override
		public MsgSendReq createFromParcel( Parcel _ps )
		{
			return readFromParcel( _ps );
		}

		@Override
		public MsgSendReq[] newArray( int size )
		{
			return allocateArray( size );
		}

		public MsgSendReq readFromParcel( Parcel _ps )
		{
			// createByteArray reads back the single array that writeToParcel stored, so the read
			// must happen at the same Parcel position as the write.
			byte[] _vs = _ps.createByteArray();
			
			JceInputStream _is = new JceInputStream();
			_is.a( _vs );
			
			MsgSendReq _ct =  new MsgSendReq();
			_ct.readFrom( _is );
			return _ct;
		}

		public MsgSendReq[] allocateArray( int size )
		{
			return new MsgSendReq[ size ];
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
		return "Nimo.MsgSendReq";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgSendReq";
	}
	
	
	/**
	 * tUserId, vData and vAtUids start as null while sReqSource starts empty. A default instance
	 * therefore writes nothing for numbers 0, 3 and 7.
	 */
	public UserId tUserId = null;

	
	public long lRcvrUid = 0;

	
	public int iDataType = 0;

	
	public byte[] vData = null;

	
	public long lClientMsgId = 0;

	
	public int iReqVer = 0;

	
	public String sReqSource = "";

	
	public ArrayList<Long> vAtUids = null;

	
	/**
	 * Unlike the other numeric fields, iSendOfflinePush and iNotifcationType default to 1 instead
	 * of 0.
	 */
	public int iSendOfflinePush = 1;

	
	public int iNotifcationType = 1;

	
	/**
	 * These three statics belong to the class rather than to any instance, and they are assigned
	 * only inside readFrom.
	 */
	static UserId cache_tUserId;
	static byte[] cache_vData;
	static ArrayList<Long> cache_vAtUids;
}
