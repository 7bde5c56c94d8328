/*
 * Carries a clip request built from a BaseParam, an author id, an operation type and an anchor id,
 * as a jce library struct that can also be passed in an Android Parcel. writeTo emits the four
 * fields under indexes 0 to 3 and drops only a null baseParam. readFrom reads them back under the
 * same indexes, starting from the object's current primitive values and a shared static BaseParam
 * template. writeToParcel and CREATOR carry that encoding as a single byte array.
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

public class UserClipReq extends JceStruct implements Parcelable, Cloneable{
	public UserClipReq(){
		setBaseParam(null);
	    
		// The three primitive fields are already 0 from their initializers, so these setter calls
		// store 0 again and only baseParam is set explicitly.
		setLAuthorId(lAuthorId);
	    
		setOpsType(opsType);
	    
		setLAnchorId(lAnchorId);
	}

	public UserClipReq(BaseParam baseParam, long lAuthorId, int opsType, long lAnchorId){
		setBaseParam(baseParam);
	   
		setLAuthorId(lAuthorId);
	   
		setOpsType(opsType);
	   
		setLAnchorId(lAnchorId);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.UserClipReq";    
	}

	public String className() {
		return "NimoBuss.UserClipReq";    
	}
	
	public BaseParam baseParam = null;

	public BaseParam getBaseParam(){
		return baseParam;
	} 

	public void setBaseParam(BaseParam baseParam){
		this.baseParam = baseParam;
	}

	public long lAuthorId = 0;

	/**
	* 视频号主ID
	*/
	public long getLAuthorId(){
		return lAuthorId;
	} 

	/**
	* 视频号主ID
	*/
	public void setLAuthorId(long lAuthorId){
		this.lAuthorId = lAuthorId;
	}

	/**
	 * opsType is a plain int with no check on its value, so any number set here is written under
	 * index 2.
	 */
	public int opsType = 0;

	public int getOpsType(){
		return opsType;
	} 

	public void setOpsType(int opsType){
		this.opsType = opsType;
	}

	public long lAnchorId = 0;

	/**
	* 主播ID
	*/
	public long getLAnchorId(){
		return lAnchorId;
	} 

	/**
	* 主播ID
	*/
	public void setLAnchorId(long lAnchorId){
		this.lAnchorId = lAnchorId;
	}



	public boolean equals(Object o){
		if (this == o)
				return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		
		UserClipReq other = (UserClipReq)o;
		return (true && JceUtil.a(this.baseParam, other.baseParam))  && (true && JceUtil.a(this.lAuthorId, other.lAuthorId))  && (true && JceUtil.a(this.opsType, other.opsType))  && (true && JceUtil.a(this.lAnchorId, other.lAnchorId)) ;
	}
	
	public int hashCode(){
		// Arrays.hashCode over four values gives 923521 + 29791 * h0 + 961 * h1 + 31 * h2 + h3,
		// where h0 to h3 are the field hashes in the order listed.
		int[] hashcodes = new int[]{JceUtil.a(this.baseParam),JceUtil.a(this.lAuthorId),JceUtil.a(this.opsType),JceUtil.a(this.lAnchorId)};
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
	
		_os.a(this.lAuthorId, 1);
	
		_os.a(this.opsType, 2);
	
		_os.a(this.lAnchorId, 3);
	
	}


	/**
	 * Static, so this template is created by the first readFrom of any instance and shared by all
	 * later ones.
	 */
	static BaseParam cache_baseParam;

	public void readFrom(JceInputStream _is){
		if(null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
	
		// Each primitive read passes the field's current value with its index; on a freshly
		// constructed instance these values are all 0.
		setLAuthorId(_is.a(this.lAuthorId, 1, false));
	
		setOpsType(_is.a(this.opsType, 2, false));
	
		setLAnchorId(_is.a(this.lAnchorId, 3, false));
	
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.baseParam, "baseParam");
	
		_ds.a(this.lAuthorId, "lAuthorId");
	
		_ds.a(this.opsType, "opsType");
	
		_ds.a(this.lAnchorId, "lAnchorId");
	
	}

	public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<UserClipReq> CREATOR = new Creator(){
        public Object createFromParcel(Parcel parcel){
            return fromParcel(parcel);
        }
        public Object[] newArray(int size){
            return createArray(size);
        }

        public UserClipReq fromParcel(Parcel parcel){
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            UserClipReq result = new UserClipReq();
            result.readFrom(_is);
            return result;
        }

        public UserClipReq[] createArray(int size){
            return new UserClipReq[size];
        }
    };
}
