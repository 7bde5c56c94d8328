/*
 * Holds one background-wall album entry, a photo URL string and an integer order, as a jce library
 * struct that can also travel in an Android Parcel. writeTo and readFrom pair each field with the
 * same index, 0 for photoUrls and 1 for order. writeToParcel and CREATOR reuse that pair by moving
 * the encoded output as a single byte array. equals, hashCode and display each walk the same two
 * fields.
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

public class UpdateBackGroundWallAlbumInfo extends JceStruct implements Parcelable, Cloneable{
	public UpdateBackGroundWallAlbumInfo(){
		setPhotoUrls("");
	    
		// Field initializers run before this body, so order is already 0 here and this call just
		// stores 0 again.
		setOrder(order);
	}

	public UpdateBackGroundWallAlbumInfo(String photoUrls, int order){
		setPhotoUrls(photoUrls);
	   
		setOrder(order);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo";    
	}

	public String className() {
		return "NimoBuss.UpdateBackGroundWallAlbumInfo";    
	}
	
	public String photoUrls = "";

	public String getPhotoUrls(){
		return photoUrls;
	} 

	public void setPhotoUrls(String photoUrls){
		this.photoUrls = photoUrls;
	}

	public int order = 0;

	public int getOrder(){
		return order;
	} 

	public void setOrder(int order){
		this.order = order;
	}



	public boolean equals(Object o){
		if (this == o)
				return true;
		if (o == null)
			return false;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (getClass() != o.getClass())
			return false;
		
		UpdateBackGroundWallAlbumInfo other = (UpdateBackGroundWallAlbumInfo)o;
		return (true && JceUtil.a(this.photoUrls, other.photoUrls))  && (true && JceUtil.a(this.order, other.order)) ;
	}
	
	public int hashCode(){
		// Arrays.hashCode folds the two field hashes as 31 * (31 + h0) + h1, so swapping the two
		// values generally changes the result.
		int[] hashcodes = new int[]{JceUtil.a(this.photoUrls),JceUtil.a(this.order)};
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
		// A null photoUrls is left out of the output entirely, while order, being a primitive, is
		// always passed.
		if (null != this.photoUrls) {
			_os.c(this.photoUrls, 0);
		}
	
		_os.a(this.order, 1);
	
	}


	public void readFrom(JceInputStream _is){
		setPhotoUrls(_is.a(0, false));
	
		setOrder(_is.a(this.order, 1, false));
	
	}
	
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.photoUrls, "photoUrls");
	
		_ds.a(this.order, "order");
	
	}

	public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<UpdateBackGroundWallAlbumInfo> CREATOR = new Creator(){
        public Object createFromParcel(Parcel parcel){
            return fromParcel(parcel);
        }
        public Object[] newArray(int size){
            return createArray(size);
        }

        public UpdateBackGroundWallAlbumInfo fromParcel(Parcel parcel){
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            UpdateBackGroundWallAlbumInfo result = new UpdateBackGroundWallAlbumInfo();
            result.readFrom(_is);
            return result;
        }

        public UpdateBackGroundWallAlbumInfo[] createArray(int size){
            return new UpdateBackGroundWallAlbumInfo[size];
        }
    };
	
}
