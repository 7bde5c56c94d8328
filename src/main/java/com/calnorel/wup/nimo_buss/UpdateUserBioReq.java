/*
 * Carries a request to change a user's bio text together with a BaseParam, as a jce library struct
 * that can also be sent through an Android Parcel. writeTo emits baseParam under index 0 and bio
 * under index 1 and omits either one when it is null. readFrom takes them back under the same
 * indexes, using a lazily built static BaseParam template. writeToParcel and CREATOR move that
 * encoded form as one byte array.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateUserBioReq extends JceStruct implements Parcelable, Cloneable{
	public UpdateUserBioReq(){
		setBaseParam(null);
	    
		// bio already holds the empty string from its field initializer, so this call keeps it at
		// "" rather than leaving it null.
		setBio(bio);
	}

	public UpdateUserBioReq(BaseParam baseParam, String bio){
		setBaseParam(baseParam);
	   
		setBio(bio);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.UpdateUserBioReq";    
	}

	public String className() {
		return "NimoBuss.UpdateUserBioReq";    
	}
	
	public BaseParam baseParam = null;

	public BaseParam getBaseParam(){
		return baseParam;
	} 

	public void setBaseParam(BaseParam baseParam){
		this.baseParam = baseParam;
	}

	public String bio = "";

	public String getBio(){
		return bio;
	} 

	public void setBio(String bio){
		this.bio = bio;
	}



	public boolean equals(Object o){
		if (this == o)
				return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		
		UpdateUserBioReq other = (UpdateUserBioReq)o;
		return (true && JceUtil.a(this.baseParam, other.baseParam))  && (true && JceUtil.a(this.bio, other.bio)) ;
	}
	
	public int hashCode(){
		int[] hashcodes = new int[]{JceUtil.a(this.baseParam),JceUtil.a(this.bio)};
		return Arrays.hashCode(hashcodes);
	}

	public Object clone(){
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public void writeTo(JceOutputStream _os){
		if (null != this.baseParam) {
			_os.a(this.baseParam, 0);
		}
	
		// Both fields are reference types, so each is guarded on its own; a request with a null
		// bio still writes its baseParam.
		if (null != this.bio) {
			_os.c(this.bio, 1);
		}
	
	}


	/**
	 * Static and shared across all instances, it is created on the first readFrom and then reused
	 * by every later call.
	 */
	static BaseParam cache_baseParam;

	public void readFrom(JceInputStream _is){
		if(null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
	
		setBio(_is.a(1, false));
	
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.baseParam, "baseParam");
	
		_ds.a(this.bio, "bio");
	
	}

	public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<UpdateUserBioReq> CREATOR = new Creator(){
        public Object createFromParcel(Parcel parcel){
            return fromParcel(parcel);
        }
        public Object[] newArray(int size){
            return createArray(size);
        }

        // Reading runs into a new default instance, so before readFrom the fields start as a null
        // baseParam and an empty bio.
        public UpdateUserBioReq fromParcel(Parcel parcel){
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            UpdateUserBioReq result = new UpdateUserBioReq();
            result.readFrom(_is);
            return result;
        }

        public UpdateUserBioReq[] createArray(int size){
            return new UpdateUserBioReq[size];
        }
    };
}
