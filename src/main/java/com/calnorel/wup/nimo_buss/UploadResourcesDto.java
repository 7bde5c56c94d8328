/*
 * Describes an upload batch by a resource suffix string and a resource count, as a jce library
 * struct that also implements Android Parcelable. writeTo sends resourceSuffix under index 0,
 * skipping it when null, and sends resourceCount under index 1 unconditionally; readFrom reads the
 * same indexes back. The Parcel route stores writeTo's output as one byte array, and CREATOR
 * decodes it into a newly constructed instance.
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

public class UploadResourcesDto extends JceStruct implements Parcelable, Cloneable{
	public UploadResourcesDto(){
		setResourceSuffix("");
	    
		// resourceCount is already 0 from its initializer when this runs, so the call leaves it at
		// 0.
		setResourceCount(resourceCount);
	}

	public UploadResourcesDto(String resourceSuffix, int resourceCount){
		setResourceSuffix(resourceSuffix);
	   
		setResourceCount(resourceCount);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.UploadResourcesDto";    
	}

	public String className() {
		return "NimoBuss.UploadResourcesDto";    
	}
	
	public String resourceSuffix = "";

	public String getResourceSuffix(){
		return resourceSuffix;
	} 

	public void setResourceSuffix(String resourceSuffix){
		this.resourceSuffix = resourceSuffix;
	}

	public int resourceCount = 0;

	public int getResourceCount(){
		return resourceCount;
	} 

	/**
	 * No range check is made, so a negative count is stored and serialized exactly as given.
	 */
	public void setResourceCount(int resourceCount){
		this.resourceCount = resourceCount;
	}



	public boolean equals(Object o){
		if (this == o)
				return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		
		UploadResourcesDto other = (UploadResourcesDto)o;
		return (true && JceUtil.a(this.resourceSuffix, other.resourceSuffix))  && (true && JceUtil.a(this.resourceCount, other.resourceCount)) ;
	}
	
	public int hashCode(){
		// For a suffix hash s and a count hash c the result is 961 + 31 * s + c, because
		// Arrays.hashCode starts at 1 and multiplies by 31 before adding each element.
		int[] hashcodes = new int[]{JceUtil.a(this.resourceSuffix),JceUtil.a(this.resourceCount)};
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
		if (null != this.resourceSuffix) {
			_os.c(this.resourceSuffix, 0);
		}
	
		_os.a(this.resourceCount, 1);
	
	}


	public void readFrom(JceInputStream _is){
		setResourceSuffix(_is.a(0, false));
	
		// The current count is passed along with index 1; on CREATOR's path the instance is new,
		// so that value is 0.
		setResourceCount(_is.a(this.resourceCount, 1, false));
	
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.resourceSuffix, "resourceSuffix");
	
		_ds.a(this.resourceCount, "resourceCount");
	
	}

	public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<UploadResourcesDto> CREATOR = new Creator(){
        public Object createFromParcel(Parcel parcel){
            return fromParcel(parcel);
        }
        public Object[] newArray(int size){
            return createArray(size);
        }

        public UploadResourcesDto fromParcel(Parcel parcel){
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            UploadResourcesDto result = new UploadResourcesDto();
            result.readFrom(_is);
            return result;
        }

        public UploadResourcesDto[] createArray(int size){
            return new UploadResourcesDto[size];
        }
    };
	
}
