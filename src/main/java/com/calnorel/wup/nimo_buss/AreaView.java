/*
 * Describes an area as a JceStruct: an int id, a name, a list of RegionView entries and a region
 * code. It can also travel through an Android Parcel. writeTo passes each field with a fixed
 * number from 0 to 3, and readFrom reads each one back with the same number. The Parcel path
 * writes and reads the whole struct as one byte array. Decoding the list uses the static
 * cache_regionViewList.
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

public class AreaView extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 片区ID
	 */
	public int id =0;

	/**
	 * 名称
	 */
	public String name ="";

	/**
	 * 大区列表
	 */
	public ArrayList<RegionView> regionViewList =null;

	/**
	 * 大区编码
	 */
	public String regionCode ="";

    /**
     * Leaves regionViewList null, with id 0 and empty strings otherwise.
     */
    public AreaView()
    {
		this.setId(id);
		this.setName(name);
		this.setRegionViewList(regionViewList);
		this.setRegionCode(regionCode);
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object.
     */
    public AreaView(int id,String name,ArrayList<RegionView> regionViewList,String regionCode)
    {
		this.setId(id);
		this.setName(name);
		this.setRegionViewList(regionViewList);
		this.setRegionCode(regionCode);
    }


	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public ArrayList<RegionView> getRegionViewList()
	{
		return regionViewList;
	}

	public void setRegionViewList(ArrayList<RegionView> regionViewList)
	{
		this.regionViewList = regionViewList;
	}

	public String getRegionCode()
	{
		return regionCode;
	}

	public void setRegionCode(String regionCode)
	{
		this.regionCode = regionCode;
	}


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || this.getClass() != other.getClass())
        {
            return false;
        }
        AreaView _o = (AreaView) other;
        return
				 JceUtil.a(this.id, _o.id) 
				 && JceUtil.a(this.name, _o.name) 
				 && JceUtil.a(this.regionViewList, _o.regionViewList) 
				 && JceUtil.a(this.regionCode, _o.regionCode) ;
    }

    @Override
    public int hashCode()
    {
        // Four slots, one per field in equals order, folded together by Arrays.hashCode.
        int[] _hash = new int[4];
        		_hash[0] = JceUtil.a(this.id);
		_hash[1] = JceUtil.a(this.name);
		_hash[2] = JceUtil.a(this.regionViewList);
		_hash[3] = JceUtil.a(this.regionCode);
        return Arrays.hashCode(_hash);
    }

    @Override
    public Object clone()
    {
        // Null is returned if super.clone throws CloneNotSupportedException.
        Object o = null;
        try
        {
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
					_os.a(this.id, 0);
			// id is always written; name, the list and regionCode are each skipped when null.
			if (null != this.name) 
		{
			_os.c(this.name, 1);
		}
			if (null != this.regionViewList) 
		{
			_os.a(this.regionViewList, 2);
		}
			if (null != this.regionCode) 
		{
			_os.c(this.regionCode, 3);
		}
			}

    @Override
    public void readFrom(JceInputStream _is)
    {
		this.setId(_is.a(id, 0, false));
		this.setName(_is.a(1, false));
				// Built once, on the first readFrom of any AreaView, and shared afterwards because
				// the field is static.
				if (null == cache_regionViewList) {
			cache_regionViewList = new ArrayList<RegionView>();
						RegionView tmp_regionViewList = new RegionView();
			cache_regionViewList.add(tmp_regionViewList);
					}
		// The stream call's result is cast unchecked to ArrayList<RegionView> before it is stored.
		this.setRegionViewList((ArrayList<RegionView>) _is.a(cache_regionViewList, 2, false));
		this.setRegionCode(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.a(id, "id");
		_ds.a(name, "name");
		_ds.a(regionViewList, "regionViewList");
		_ds.a(regionCode, "regionCode");
	}
	
		// prototype list (with one element) the input stream decodes regionViewList into
		static ArrayList<RegionView> cache_regionViewList;
	
		public static final Creator<AreaView> CREATOR = new Creator<AreaView>() 
		{
		public AreaView readFromParcel(Parcel src) 
		{
				// Reads the single byte array that writeToParcel wrote.
				byte[] mapData = src.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.a(mapData);
				AreaView result = new AreaView();
				result.readFrom(_is);
			
				return result;
		}
		
		public AreaView[] createArray(int size) {
			return new AreaView[size];
		}

		public AreaView createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public AreaView[] newArray(int size) {
			return createArray(size);
		}
		
    };
    /**
     * Zero, because only a byte array goes into the Parcel.
     */
    public int describeContents() {
		return 0;
	}
    public void writeToParcel(Parcel dest, int flags) 
    	{
    	        	// Each call serialises the current field values through writeTo into a new
    	        	// stream.
    	        	JceOutputStream _os = new JceOutputStream();
    	    writeTo(_os);
    	        	dest.writeByteArray(_os.b());
			}
        public String fullClassName() {
			return "com.calnorel.wup.nimo_buss.AreaView";
		}
		/**
		 * A name qualified by NimoBuss rather than the Java package.
		 */
		public String className() 
		{
			return "NimoBuss.AreaView";
		}
}
