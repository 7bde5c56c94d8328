/*
 * Request struct with a room id and a props id, both primitives, that moves through a JCE stream
 * at indices 0 and 1 and through an Android Parcel as one encoded byte array. CREATOR rebuilds an
 * instance by handing the parcel's byte array to readFrom, the reverse of writeToParcel.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSuperFortunePoolReq extends JceStruct implements android.os.Parcelable, Cloneable{

  
  public long lRoomId = 0;
  
  
  public int iPropsId = 0;

  /**
   * Re-applies the zero initialisers, so an unset request has lRoomId 0 and iPropsId 0.
   */
  public GetSuperFortunePoolReq() {
 	setLRoomId(lRoomId);
 	setIPropsId(iPropsId);
  }

  public GetSuperFortunePoolReq(long lRoomId, int iPropsId) {
 	setLRoomId(lRoomId);
 	setIPropsId(iPropsId);
  }
  
  public long getLRoomId() {
    return lRoomId;
  }
  
  public void setLRoomId(long value) {
    lRoomId = value;
  }

  
  public int getIPropsId() {
    return iPropsId;
  }
  
  public void setIPropsId(int value) {
    iPropsId = value;
  }

  
  
  /**
   * Both fields decide equality, matching the pair that hashCode folds.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    GetSuperFortunePoolReq that = (GetSuperFortunePoolReq) o;
    return 
        (JceUtil.a(lRoomId, that.lRoomId)) &&
        (JceUtil.a(iPropsId, that.iPropsId));
  }
  
  public int hashCode() {
    // For per-field hashes h0 and h1, Arrays.hashCode gives 31 * (31 + h0) + h1.
    return Arrays.hashCode(new int[] {
      JceUtil.a(lRoomId),
      JceUtil.a(iPropsId)
    });
  }
  
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {}
    // Null when super.clone throws CloneNotSupportedException.
    return o;
  }
  
  public void writeTo(JceOutputStream _os) {
    // Both fields are primitives, so both are always passed; indices 0 and 1 must match readFrom.
    _os.a(lRoomId, 0);
    _os.a(iPropsId, 1);
  }
  
  public void readFrom(JceInputStream _is) {
    // Each call passes the current field value and the same index writeTo uses.
    setLRoomId(_is.a(lRoomId, 0, false));
    setIPropsId(_is.a(iPropsId, 1, false));
  }
  
  public void display(StringBuilder _os, int level) {
    JceDisplayer _ds = new JceDisplayer(_os, level);
    _ds.a(lRoomId, "lRoomId");
    _ds.a(iPropsId, "iPropsId");
  }

  public static final Parcelable.Creator<GetSuperFortunePoolReq> CREATOR = new Parcelable.Creator<GetSuperFortunePoolReq>() {

		@Override
		public GetSuperFortunePoolReq[] newArray(int size) {
		  return new GetSuperFortunePoolReq[size];
		}

		@Override
		public GetSuperFortunePoolReq createFromParcel(Parcel source) {
			return readRequest(source);
		}

		private GetSuperFortunePoolReq readRequest(Parcel source) {
			// Decodes the byte array written by writeToParcel into a fresh request.
			byte[] data = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(data);
			GetSuperFortunePoolReq req = new GetSuperFortunePoolReq();
			req.readFrom(jceInputStream);
			return req;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		// The flags argument is not used; the parcel receives only the encoded byte array.
		dest.writeByteArray(jceOutputStream.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className()
	{
		// Returns the Nimo-prefixed name; fullClassName gives the Java package path.
		return "Nimo.GetSuperFortunePoolReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq";
	}

}
