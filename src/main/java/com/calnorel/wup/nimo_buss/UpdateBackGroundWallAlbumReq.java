/*
 * Carries a request that pairs a BaseParam with a list of background-wall album entries, each an
 * UpdateBackGroundWallAlbumInfo, as a jce library struct that can also cross an Android Parcel.
 * writeTo hands both fields to the output stream under indexes 0 and 1 and skips either one when
 * it is null. readFrom reads them back under the same indexes, using static template objects built
 * on first use. The Parcel path wraps writeTo's output in one byte array, and CREATOR rebuilds a
 * fresh request from it through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UpdateBackGroundWallAlbumReq extends JceStruct implements Parcelable, Cloneable{
	public UpdateBackGroundWallAlbumReq(){
		// Both fields start as null here, and the second setter call just reassigns the list
		// field's own null initial value.
		setBaseParam(null);
	    
		setUpdateBackGroundWallAlbumInfos(updateBackGroundWallAlbumInfos);
	}

	public UpdateBackGroundWallAlbumReq(BaseParam baseParam, ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos){
		setBaseParam(baseParam);
	   
		setUpdateBackGroundWallAlbumInfos(updateBackGroundWallAlbumInfos);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq";    
	}

	public String className() {
		return "NimoBuss.UpdateBackGroundWallAlbumReq";    
	}
	
	public BaseParam baseParam = null;

	public BaseParam getBaseParam(){
		return baseParam;
	} 

	public void setBaseParam(BaseParam baseParam){
		this.baseParam = baseParam;
	}

	public ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos = null;

	public ArrayList<UpdateBackGroundWallAlbumInfo> getUpdateBackGroundWallAlbumInfos(){
		return updateBackGroundWallAlbumInfos;
	} 

	/**
	 * The list is stored by reference, so later changes made through the caller's list show up in
	 * this request and in what writeTo emits.
	 */
	public void setUpdateBackGroundWallAlbumInfos(ArrayList<UpdateBackGroundWallAlbumInfo> updateBackGroundWallAlbumInfos){
		this.updateBackGroundWallAlbumInfos = updateBackGroundWallAlbumInfos;
	}



	public boolean equals(Object o){
		if (this == o)
				return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		
		UpdateBackGroundWallAlbumReq other = (UpdateBackGroundWallAlbumReq)o;
		return (true && JceUtil.a(this.baseParam, other.baseParam))  && (true && JceUtil.a(this.updateBackGroundWallAlbumInfos, other.updateBackGroundWallAlbumInfos)) ;
	}
	
	public int hashCode(){
		int[] hashcodes = new int[]{JceUtil.a(this.baseParam),JceUtil.a(this.updateBackGroundWallAlbumInfos)};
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
	
		if (null != this.updateBackGroundWallAlbumInfos) {
			_os.a(this.updateBackGroundWallAlbumInfos, 1);
		}
	
	}


	/**
	 * These statics are shared by every instance and are filled lazily on the first readFrom; the
	 * list cache is given one default-built entry when it is created.
	 */
	static BaseParam cache_baseParam;
	static ArrayList<UpdateBackGroundWallAlbumInfo> cache_updateBackGroundWallAlbumInfos;

	public void readFrom(JceInputStream _is){
		if(null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		// Only the shared cache object is passed here, never this request's own baseParam, so what
		// the stream returns becomes the new field value.
		setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
	
		if(null == cache_updateBackGroundWallAlbumInfos) {
			cache_updateBackGroundWallAlbumInfos = new ArrayList<UpdateBackGroundWallAlbumInfo>();
			UpdateBackGroundWallAlbumInfo temp0 = new UpdateBackGroundWallAlbumInfo();
			cache_updateBackGroundWallAlbumInfos.add(temp0);
			
		}
		setUpdateBackGroundWallAlbumInfos((ArrayList<UpdateBackGroundWallAlbumInfo>) _is.a(cache_updateBackGroundWallAlbumInfos, 1, false));
	
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.baseParam, "baseParam");
	
		_ds.a(this.updateBackGroundWallAlbumInfos, "updateBackGroundWallAlbumInfos");
	
	}

	public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<UpdateBackGroundWallAlbumReq> CREATOR = new Creator(){
        public Object createFromParcel(Parcel parcel){
            return fromParcel(parcel);
        }
        public Object[] newArray(int size){
            return createArray(size);
        }

        // The instance is freshly built, so readFrom starts from null fields, while the caches it
        // fills persist for later parcels.
        public UpdateBackGroundWallAlbumReq fromParcel(Parcel parcel){
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            UpdateBackGroundWallAlbumReq result = new UpdateBackGroundWallAlbumReq();
            result.readFrom(_is);
            return result;
        }

        public UpdateBackGroundWallAlbumReq[] createArray(int size){
            return new UpdateBackGroundWallAlbumReq[size];
        }
    };
}
