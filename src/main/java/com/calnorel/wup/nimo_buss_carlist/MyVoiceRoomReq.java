/*
 * Describes a paged request for voice rooms: a BaseParam under JCE tag 0, then type, pos, pageSize
 * and pageNum under tags 1 to 4. writeTo skips tag 0 when baseParam is null but always writes the
 * four numbers. readFrom reads tags 0 to 4 in order and decodes tag 0 with a static BaseParam
 * template that all instances share. Parceling reuses those JCE bytes, and equals, hashCode and
 * display cover all five fields in declaration order.
 */
package com.calnorel.wup.nimo_buss_carlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class MyVoiceRoomReq extends JceStruct implements	Parcelable,Cloneable {

	public BaseParam baseParam;
	public int type;
	public long pos;
	public int pageSize;
	public int pageNum;
    
	/**
	 * Every field is zeroed first. baseParam is then assigned directly and again through
	 * setBaseParam with the same reference, and the other setters take the arguments. So new
	 * MyVoiceRoomReq(p, 1, 0L, 20, 1) ends with exactly those five values.
	 */
	public MyVoiceRoomReq(BaseParam baseParam, int type, long pos,
			int pageSize, int pageNum) {
		this.baseParam = null;
		this.type = 0;
		this.pos = 0L;
		this.pageSize = 0;
		this.pageNum = 0;
		this.baseParam = baseParam;
		setBaseParam(this.baseParam);
		setType(type);
		setPos(pos);
		setPageSize(pageSize);
		setPageNum(pageNum);
	}

	/**
	 * Defaults are null, 0, 0L, 0 and 0. Each setter receives the field's own current value, so
	 * nothing changes after the zeroing.
	 */
	public MyVoiceRoomReq() {
		this.baseParam = null;
		this.type = 0;
		this.pos = 0L;
		this.pageSize = 0;
		this.pageNum = 0;
		this.baseParam = null;
		setBaseParam(this.baseParam);
		setType(type);
		setPos(pos);
		setPageSize(pageSize);
		setPageNum(pageNum);
	}
	
	
	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getPos() {
		return this.pos;
	}
	
	public void setPos(long pos) {
		this.pos = pos;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return this.pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		 if (null == obj || getClass() != obj.getClass()){
			 return false;
		 }
		 
		 MyVoiceRoomReq myVoiceRoomReq = (MyVoiceRoomReq)obj;
		 // Equal only when all five fields match under JceUtil.a; the checks run in declaration
		 // order and stop at the first mismatch.
		 return JceUtil.a(this.baseParam,myVoiceRoomReq.baseParam) && JceUtil.a(this.type,myVoiceRoomReq.type) && 
				 JceUtil.a(this.pos,myVoiceRoomReq.pos) && JceUtil.a(this.pageSize,myVoiceRoomReq.pageSize) && 
				 JceUtil.a(this.pageNum,myVoiceRoomReq.pageNum);
	}

	@Override
	public int hashCode() {
		// Each field, including the long pos and the BaseParam, is reduced to an int by JceUtil.a
		// before Arrays.hashCode combines them in declaration order.
		return Arrays.hashCode(new int[] {JceUtil.a(this.baseParam),
				JceUtil.a(this.type),JceUtil.a(this.pos),JceUtil.a(this.pageSize),
				JceUtil.a(this.pageNum)});
	}

	@Override
	public Object clone() {
		// Yields null if super.clone throws CloneNotSupportedException, since the catch block is
		// empty.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	@Override
	public void writeTo(JceOutputStream jceos) {
		// A null baseParam leaves tag 0 out of the stream.
		if (baseParam != null) {
			jceos.a(this.baseParam, 0);
		}

		// The numeric fields are written unconditionally, so even a default request carries tags 1
		// to 4 with zero values.
		jceos.a(this.type, 1);
		jceos.a(this.pos, 2);
		jceos.a(this.pageSize, 3);
		jceos.a(this.pageNum, 4);
		
	}

	/**
	 * A static template shared by all instances, created on the first readFrom call and then
	 * reused.
	 */
	static BaseParam cache_baseParam;
	@Override
	public void readFrom(JceInputStream jceis) {
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		
		// The decoded BaseParam is cast from jceis.b. The numeric reads that follow pass each
		// field's current value with its tag, in the same 1 to 4 order as writeTo.
		setBaseParam((BaseParam) jceis.b(cache_baseParam, 0, false));
		
		setType(jceis.a(this.type, 1, false));
		
		setPos(jceis.a(this.pos, 2, false));
		
		setPageSize(jceis.a(this.pageSize, 3, false));
		
		setPageNum(jceis.a(this.pageNum, 4, false));
		
	}
	
	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.baseParam, "baseParam");
		jceDisplayer.a(this.type, "type");
		jceDisplayer.a(this.pos,"pos");
		jceDisplayer.a(this.pageSize,"pageSize");
		jceDisplayer.a(this.pageNum,"pageNum");
		
	}
	
	public static final Parcelable.Creator<MyVoiceRoomReq> CREATOR =
			new Parcelable.Creator() {

				@Override
				public Object createFromParcel(Parcel ps) {
					return readFromParcel(ps);
				}

				@Override
				public Object[] newArray(int size) {
					return createArray(size);
				}

				// Decodes the single parceled byte array into a fresh default instance through
				// readFrom.
				public MyVoiceRoomReq readFromParcel(Parcel ps) {
					byte[] buff = ps.createByteArray();
					JceInputStream jci = new JceInputStream();
					jci.a(buff);
					MyVoiceRoomReq myVoiceRoomReq = new MyVoiceRoomReq();
					myVoiceRoomReq.readFrom(jci);
					return myVoiceRoomReq;
				}

				public MyVoiceRoomReq[] createArray(int i) {
					return new MyVoiceRoomReq[i];
				}
	};

	@Override
	public void writeToParcel(Parcel ps, int i) {
		// Encodes through writeTo and writes the bytes as one array, the exact form readFromParcel
		// in CREATOR expects.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] buff = jos.b();
		ps.writeByteArray(buff);
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String className() {
		return "NimoBuss.MyVoiceRoomReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq";
	}

}
