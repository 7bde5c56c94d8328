/*
 * Holds four values: an optional MsgItem, a long client message id, an error string and an int
 * code. writeTo and readFrom move these to and from a Jce stream under the fixed numbers 0 to 3.
 * For Android, writeToParcel serializes the whole object through writeTo into one byte array.
 * CREATOR reverses this by building a default instance and calling readFrom on those bytes, so
 * both paths share a single field layout.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MsgSendRsp extends JceStruct implements Parcelable, Cloneable{

	public MsgItem tMsgItem = null;
	public long lClientMsgId = 0;
	public String sErrMsg = "";
	public int iCode = 0;

	/**
	 * Passes each field's own initial value back through its setter, so a new instance starts with
	 * a null item, id 0, empty error text and code 0; parseParcel relies on this default before
	 * readFrom fills it in.
	 */
	public MsgSendRsp(){
		this.setTMsgItem(this.tMsgItem);
		this.setLClientMsgId(this.lClientMsgId);
		this.setSErrMsg(this.sErrMsg);
		this.setICode(this.iCode);
	}

	public MsgSendRsp(MsgItem tMsgItem,long lClientMsgId,String sErrMsg,int iCode){
		this.setTMsgItem(tMsgItem);
		this.setLClientMsgId(lClientMsgId);
		this.setSErrMsg(sErrMsg);
		this.setICode(iCode);
	}
	public MsgItem getTMsgItem(){
		return tMsgItem;
	}

	public void setTMsgItem(MsgItem tMsgItem){
		 this.tMsgItem = tMsgItem;
	}

	public long getLClientMsgId(){
		return lClientMsgId;
	}

	public void setLClientMsgId(long lClientMsgId){
		 this.lClientMsgId = lClientMsgId;
	}

	public String getSErrMsg(){
		return sErrMsg;
	}

	public void setSErrMsg(String sErrMsg){
		 this.sErrMsg = sErrMsg;
	}

	public int getICode(){
		return iCode;
	}

	public void setICode(int iCode){
		 this.iCode = iCode;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass is never
		// equal to a MsgSendRsp.
		if (null == o || getClass() != o.getClass())
		{
			return false;
		}
		MsgSendRsp t = (MsgSendRsp) o;
		return (JceUtil.a(tMsgItem, t.tMsgItem) && JceUtil.a(lClientMsgId, t.lClientMsgId)
				 && JceUtil.a(sErrMsg, t.sErrMsg) && JceUtil.a(iCode, t.iCode));
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Starting from 1, each step is 31 * result plus one field's contribution, in the same
		// order as equals; contributions c0 to c3 give 31^4 + 31^3·c0 + 31^2·c1 + 31·c2 + c3, with
		// int overflow wrapping silently.
		result = 31 * result + JceUtil.a(tMsgItem);
		result = 31 * result + JceUtil.a(lClientMsgId);
		result = 31 * result + JceUtil.a(sErrMsg);
		result = 31 * result + JceUtil.a(iCode);
		return result;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// When super.clone throws CloneNotSupportedException, the exception is dropped and
			// null is returned instead.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Reference fields are skipped when null, while the long and the int are always written;
		// the numbers 0 to 3 here must match the ones readFrom uses for the same fields.
		if (null != tMsgItem) {
			_os.a(tMsgItem, 0);
		}
		_os.a(lClientMsgId, 1);
		if (null != sErrMsg) {
			_os.c(sErrMsg, 2);
		}
		_os.a(iCode, 3);
	}

	/**
	 * Static and created lazily on the first readFrom, then shared by every instance and passed to
	 * each later read of field 0.
	 */
	static MsgItem cache_tMsgItem;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tMsgItem) {
			cache_tMsgItem = new MsgItem();
		}
		this.setTMsgItem((MsgItem) _is.b(cache_tMsgItem, 0, false));
		this.setLClientMsgId(_is.a(this.lClientMsgId, 1, false));
		this.setSErrMsg(_is.a(2, false));
		this.setICode(_is.a(this.iCode, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tMsgItem, "tMsgItem");
		_ds.a(lClientMsgId, "lClientMsgId");
		_ds.a(sErrMsg, "sErrMsg");
		_ds.a(iCode, "iCode");
	}

	public static final Parcelable.Creator<MsgSendRsp> CREATOR = new Parcelable.Creator<MsgSendRsp>() {
		public MsgSendRsp createFromParcel(Parcel p) {
			return parseParcel(p);
		}

		public MsgSendRsp[] newArray(int size) {
			return createArray(size);
		}

		public MsgSendRsp parseParcel(Parcel p) {
			byte[] bytes = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.a(bytes);
			MsgSendRsp result = new MsgSendRsp();
			result.readFrom(is);
			return result;
		}

		public MsgSendRsp[] createArray(int size) {
			return new MsgSendRsp[size];
		}
	};

	public String className()
	{
		return "Nimo.MsgSendRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MsgSendRsp";
	}

	/**
	 * flags is not used; the bytes stored here are the only thing parseParcel reads back with
	 * createByteArray.
	 */
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		byte[] bytes = _os.b();
		p.writeByteArray(bytes);
	}

	public int describeContents() {
		return 0;
	}

}
