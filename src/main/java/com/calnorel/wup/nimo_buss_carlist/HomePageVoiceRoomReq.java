/*
 * Wraps a single BaseParam as a request for the home-page voice rooms and serializes it under JCE
 * tag 0. writeTo omits the tag when baseParam is null. readFrom decodes tag 0 using a static
 * BaseParam that every instance shares as a template. Parceling goes through the same JCE bytes:
 * writeToParcel writes them as one byte array, and CREATOR decodes them into a new default
 * instance.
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

public class HomePageVoiceRoomReq extends JceStruct implements	Parcelable, Cloneable {

	public BaseParam baseParam;
	
	/**
	 * baseParam starts null, so a default-built request writes nothing in writeTo until a
	 * BaseParam is set.
	 */
	public HomePageVoiceRoomReq(){
		this.baseParam = null;
		setBaseParam(this.baseParam);
	}
	
	public HomePageVoiceRoomReq(BaseParam param) {
		this.baseParam = null;
		setBaseParam(param);
	}
	
	public BaseParam getBaseParam() {
		return this.baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		
		HomePageVoiceRoomReq homePageVoiceRoomReq = (HomePageVoiceRoomReq) obj;
		// Equal only when the two baseParam values match under JceUtil.a.
		return JceUtil.a(this.baseParam, homePageVoiceRoomReq.baseParam);
		
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam)});
		
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// With a null baseParam the output stream stays empty, because this is the only field.
		if (null != this.baseParam) {
			os.a(this.baseParam, 0);
		}
	}
	
	/**
	 * Static, so one template BaseParam is shared by all instances. It is passed to jceis.b with
	 * tag 0, and the result is cast back to BaseParam.
	 */
	static BaseParam cache_baseParam;

	@Override
	public void readFrom(JceInputStream jceis) {
		// The template is created on the first readFrom call and reused by every later one.
		if (null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		
		setBaseParam((BaseParam) jceis.b(cache_baseParam, 0,false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		
		jceDisplayer.a(this.baseParam, "baseParam");
	}

	public static final Parcelable.Creator<HomePageVoiceRoomReq> CREATOR = 
			new Parcelable.Creator() {

				@Override
				public Object createFromParcel(Parcel source) {
					return readFromParcel(source);
				}

				// Rebuilds the request from the one byte array written by writeToParcel, through a
				// fresh instance and readFrom.
				public HomePageVoiceRoomReq readFromParcel(Parcel source) {
					byte[] buff = source.createByteArray();
					JceInputStream jci = new JceInputStream();
					jci.a(buff);
					HomePageVoiceRoomReq homePageVoiceRoomReq = 
							new HomePageVoiceRoomReq();
					homePageVoiceRoomReq.readFrom(jci);
					return homePageVoiceRoomReq;
				}

				@Override
				public HomePageVoiceRoomReq[] newArray(int size) {
					return new HomePageVoiceRoomReq[size];
				}
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {

		// Serializes through writeTo and writes the bytes as a single array, the form CREATOR
		// reads back.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] buff = jos.b();

		parcel.writeByteArray(buff);

	}


	@Override
	public int describeContents() {
		return 0;
	}
	
	public String className() {
		return "NimoBuss.HomePageVoiceRoomReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq";
	}
}
